/*
 * Holds a row view of the list. The constructor does not set binding; it stays null until it is
 * assigned separately, and that must happen before row data is bound.
 */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import location.changer.fake.gps.spoof.emulator.databinding.ItemMapStyleBinding;

/** A row of the map-style list. */
public class MapStyleViewHolder extends RecyclerView.ViewHolder {
    public ItemMapStyleBinding binding;

    public MapStyleViewHolder(View itemView) {
        super(itemView);
    }
}
