package location.changer.fake.gps.spoof.emulator.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: holds the context and the rows; subclasses bind each row.
 */
public abstract class AbsBaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public List dataList = new ArrayList();

    public AbsBaseRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List items) {
        dataList = items;
        notifyDataSetChanged();
    }

    public AbsBaseRecyclerViewHolder inflateViewHolder(ViewGroup parent, int layoutId) {
        return new AbsBaseRecyclerViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }
}
