/*
 * Base for the list adapters. setItems swaps the whole row list and redraws. inflateViewHolder
 * creates a row and attaches one click handler, which reports the position a subclass stored in
 * the row's tag.
 */
package location.changer.fake.gps.spoof.emulator.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.OnItemClickListener;

/**
 * Base of the list adapters: holds the context and the rows; subclasses bind each row.
 */
public abstract class AbsBaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * setItems stores the given list itself, and a null list counts as zero rows.
     */
    public List dataList = new ArrayList();
    /**
     * Told of a tap on a row, by the position the row's itemView tag holds.
     */
    public OnItemClickListener onItemClickListener;

    public AbsBaseRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List items) {
        dataList = items;
        notifyDataSetChanged();
    }

    public AbsBaseRecyclerViewHolder inflateViewHolder(ViewGroup parent, int layoutId) {
        AbsBaseRecyclerViewHolder holder = new AbsBaseRecyclerViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        // The handler is attached once per inflated row, so subclasses must put the Integer
        // position in itemView's tag while binding; a row without that tag ignores taps.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null && view.getTag() instanceof Integer) {
                onItemClickListener.onItemClick((Integer) view.getTag());
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }
}
