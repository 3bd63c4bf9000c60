/*
 * Inflates the coordinate layout on create and wires each view to a shared class chosen by index:
 * watchers 0 and 1 for the two fields, and click handlers 0 close, 1 and 2 clear, 3 go. Each
 * handler receives this dialog, so it can reach its binding, its log flags and its listener.
 */
package dialog.listener;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.callbacks2.SearchHistoryClickListener;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.databinding.DialogCoordinateBinding;

/**
 * The search page's go-to-coordinates dialog: latitude and longitude fields with clear buttons,
 * close and go. listener carries the search page that a valid coordinate is handed to.
 */
public final class CoordinateDialog extends Dialog {
    public DialogCoordinateBinding binding;
    public boolean logLatitude = true;
    public boolean logLongitude = true;
    public SearchHistoryClickListener listener;

    public CoordinateDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set here, not in the constructor, so it is null until onCreate runs. The
        // layout is inflated with no parent view.
        binding = DialogCoordinateBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.dialog_coordinate, null));
        setContentView(binding.rootView);
        // The index tells the shared watcher which field it is watching.
        binding.latitudeInput.addTextChangedListener(new CoordinateTextWatcher(this, 0));
        binding.longitudeInput.addTextChangedListener(new CoordinateTextWatcher(this, 1));
        binding.close.setOnClickListener(new SearchDialogClickListener(this, 0));
        binding.clearLatitude.setOnClickListener(new SearchDialogClickListener(this, 1));
        binding.clearLongitude.setOnClickListener(new SearchDialogClickListener(this, 2));
        binding.go.setOnClickListener(new SearchDialogClickListener(this, 3));
    }
}
