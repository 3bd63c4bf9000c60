/*
 * Finds the my-location screen's views under the given root. The field names differ from the ids:
 * backButton is iv_back, addressView is tv_address, myLocationButton is iv_my_location, saveButton
 * is tv_save and shareButton is tv_share.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import location.changer.fake.gps.spoof.emulator.R;

/** Views of layout activity_my_location. */
public final class ActivityMyLocationBinding {
    public final View rootView;
    public final ImageView backButton;
    public final TextView addressView;
    public final ImageView myLocationButton;
    /**
     * Typed as TextView, while the back and my-location controls are ImageViews.
     */
    public final TextView saveButton;
    public final TextView shareButton;

    private ActivityMyLocationBinding(View rootView) {
        this.rootView = rootView;
        backButton = rootView.findViewById(R.id.iv_back);
        addressView = rootView.findViewById(R.id.tv_address);
        myLocationButton = rootView.findViewById(R.id.iv_my_location);
        saveButton = rootView.findViewById(R.id.tv_save);
        shareButton = rootView.findViewById(R.id.tv_share);
    }

    public static ActivityMyLocationBinding bind(View rootView) {
        return new ActivityMyLocationBinding(rootView);
    }
}
