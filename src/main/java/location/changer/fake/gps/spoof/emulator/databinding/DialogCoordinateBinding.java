/*
 * Finds the coordinate-entry dialog's views under the given root: a latitude and a longitude
 * field, each with its clear icon, plus close and go.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import location.changer.fake.gps.spoof.emulator.R;

/** Views of layout dialog_coordinate. */
public final class DialogCoordinateBinding {
    public final View rootView;
    public final EditText latitudeInput;
    public final EditText longitudeInput;
    public final ImageView clearLatitude;
    public final ImageView clearLongitude;
    public final ImageView close;
    public final TextView go;

    private DialogCoordinateBinding(View rootView) {
        this.rootView = rootView;
        // The field names differ from the ids: et_latitude, et_longitude, iv_clear_latitude,
        // iv_clear_longitude, iv_close and tv_go.
        latitudeInput = rootView.findViewById(R.id.et_latitude);
        longitudeInput = rootView.findViewById(R.id.et_longitude);
        clearLatitude = rootView.findViewById(R.id.iv_clear_latitude);
        clearLongitude = rootView.findViewById(R.id.iv_clear_longitude);
        close = rootView.findViewById(R.id.iv_close);
        go = rootView.findViewById(R.id.tv_go);
    }

    public static DialogCoordinateBinding bind(View rootView) {
        return new DialogCoordinateBinding(rootView);
    }
}
