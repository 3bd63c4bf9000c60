/*
 * Lists map styles as image cards with a name and highlights the one at selectedPosition. Each
 * item in styles is a MapStyle giving an image resource and a name string resource.
 * onCreateViewHolder builds an ItemMapStyleBinding by hand, and onBindViewHolder reads it through
 * MapStyleViewHolder. Tapping a card creates an ItemClickListener with this adapter, the style,
 * the holder and code 0.
 */
package location.changer.fake.gps.spoof.emulator.adapter;

import app.snapshot.SnapshotDispatcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.databinding.ItemMapStyleBinding;

import recycler.ItemClickListener;
import recycler.MapStyle;
import recycler.MapStyleViewHolder;

public class MapStyleAdapter extends RecyclerView.Adapter {
    /**
     * Raw list of MapStyle; it must be set before the RecyclerView asks for the item count,
     * because getItemCount dereferences it without a null check.
     */
    public ArrayList styles;
    public SnapshotDispatcher styleListener;
    /**
     * Starts at 0, so the first style is shown as selected until this field changes and the rows
     * are rebound.
     */
    public int selectedPosition = 0;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return styles.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MapStyleViewHolder styleViewHolder = (MapStyleViewHolder) holder;
        MapStyle style = (MapStyle) styles.get(position);
        Context context = styleViewHolder.binding.rootView.getContext();
        styleViewHolder.binding.ivBg.setImageResource(style.imageRes);
        styleViewHolder.binding.tvType.setText(context.getString(style.nameRes));
        // Both branches set the selected state and the check icon because holders are reused;
        // dropping the else would leave a stale check mark on a recycled card.
        if (selectedPosition == position) {
            styleViewHolder.binding.tvType.setSelected(true);
            styleViewHolder.binding.ivSelect.setVisibility(View.VISIBLE);
        } else {
            styleViewHolder.binding.tvType.setSelected(false);
            styleViewHolder.binding.ivSelect.setVisibility(View.GONE);
        }
        styleViewHolder.binding.rootView.setOnClickListener(new ItemClickListener(this, style, styleViewHolder, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_style, parent, false);
        // missingId is advanced before each lookup so that, if a lookup returns null, it names the
        // view that was not found; for example, a layout lacking iv_select fails with that id's
        // resource name.
        int missingId = R.id.iv_bg;
        AppCompatImageView ivBg = ViewBindings.findChildViewById(view, R.id.iv_bg);
        if (ivBg != null) {
            missingId = R.id.iv_select;
            AppCompatImageView ivSelect = ViewBindings.findChildViewById(view, R.id.iv_select);
            if (ivSelect != null) {
                missingId = R.id.tv_type;
                AppCompatTextView tvType = ViewBindings.findChildViewById(view, R.id.tv_type);
                if (tvType != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    ItemMapStyleBinding binding = new ItemMapStyleBinding(root, ivBg, ivSelect, tvType);
                    MapStyleViewHolder viewHolder = new MapStyleViewHolder(root);
                    viewHolder.binding = binding;
                    return viewHolder;
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
