/*
 * Receives the saved style index from an Rx stream and builds the style rows in a fixed order, so
 * the list position equals the saved index. It then puts the adapter on the PromoDialog's recycler
 * view.
 */
package dialog.listener;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import app.snapshot.SnapshotDispatcher;
import app.update.PromoDialog;
import io.reactivex.functions.Consumer;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.adapter.MapStyleAdapter;
import location.changer.fake.gps.spoof.emulator.databinding.DialogMapStyleBinding;
import recycler.MapStyle;

/**
 * Gets the saved map style ("pref map style") and fills the map-style dialog's list with the four styles
 * (0 automatic, 1 typical, 2 satellite, 3 dark), the saved one marked. A pick goes to SnapshotDispatcher.onResult,
 * which saves it and hands it to the dialog's callback.
 */
public final class MapStyleConsumer implements Consumer<Object> {
    public final PromoDialog dialog;

    public MapStyleConsumer(PromoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object selected) {
        ArrayList<MapStyle> styles = new ArrayList<>();
        styles.add(new MapStyle(R.drawable.ic_style_automatic, R.string.automatic));
        styles.add(new MapStyle(R.drawable.ic_style_typical, R.string.typical));
        styles.add(new MapStyle(R.drawable.ic_style_satellite, R.string.satellite));
        styles.add(new MapStyle(R.drawable.ic_style_dark, R.string.dark));
        MapStyleAdapter adapter = new MapStyleAdapter();
        adapter.styles = styles;
        // selected must be an Integer, or this cast throws ClassCastException.
        adapter.selectedPosition = (Integer) selected;
        // Kind 16 of SnapshotDispatcher, given this consumer so that a pick can reach dialog.
        adapter.styleListener = new SnapshotDispatcher(this, 16);
        // The cast assumes the PromoDialog was built with the map-style layout.
        DialogMapStyleBinding binding = (DialogMapStyleBinding) dialog.binding;
        // A LinearLayoutManager made this way lists the rows vertically.
        binding.rvStyle.setLayoutManager(new LinearLayoutManager(dialog.getContext()));
        binding.rvStyle.setAdapter(adapter);
    }
}
