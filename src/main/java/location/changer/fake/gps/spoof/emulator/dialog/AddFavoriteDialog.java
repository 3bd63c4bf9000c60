/*
 * Prefills a name field with the point's address and saves the point as a favourite under the name
 * given. The source and the LocationBean travel in the fragment arguments and are read back in
 * onCreateView. Confirm stores the row id returned by the save in the bean and tells the host
 * activity when it is a FavoriteAddedListener.
 */
package location.changer.fake.gps.spoof.emulator.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import app.mock.core.MockDelegate;
import dialog.listener.FavoriteAddedListener;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/**
 * Names the point and saves it in the favourites; the host screen (a FavoriteAddedListener) hears of it.
 */
public final class AddFavoriteDialog extends DialogFragment {
    public int source;
    public LocationBean location;

    /**
     * Arguments in a Bundle are kept when the system re-creates the fragment, unlike values set
     * through a constructor.
     */
    public static AddFavoriteDialog newInstance(int source, LocationBean location) {
        AddFavoriteDialog dialog = new AddFavoriteDialog();
        Bundle args = new Bundle();
        args.putInt("source", source);
        args.putSerializable("data", location);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read again on each view creation, so a re-created dialog gets the same source and point.
        source = requireArguments().getInt("source");
        location = (LocationBean) requireArguments().getSerializable("data");
        View view = inflater.inflate(R.layout.dialog_add_favorite, container, false);
        EditText name = view.findViewById(R.id.et_name);
        name.setText(location.getAddress());
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Example: "  Home " saves as "Home", while blank or whitespace-only input falls back
            // to the address.
            String text = name.getText().toString().trim();
            location.setDisplayName(TextUtils.isEmpty(text) ? location.getAddress() : text);
            // MockDelegate is built here with 21 as passed; the callback receives the new row id
            // as a Long.
            new MockDelegate(requireActivity(), 21).saveLocation(location, id -> {
                // intValue() truncates row ids that do not fit in an int.
                location.setId(((Long) id).intValue());
                // A detached dialog has a null activity, which fails instanceof, so the
                // notification is skipped rather than crashing.
                if (getActivity() instanceof FavoriteAddedListener) {
                    ((FavoriteAddedListener) getActivity()).onFavoriteAdded(location);
                }
                // Allows state loss so the dismiss does not throw if the save finishes after the
                // activity's state was saved.
                dismissAllowingStateLoss();
            });
        });
        return view;
    }
}
