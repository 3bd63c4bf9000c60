/*
 * Finds the joystick screen's controls and its count badge under the given root and keeps them in
 * final fields.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.View;
import android.widget.TextView;

import location.changer.fake.gps.spoof.emulator.R;

/** Views of layout activity_joystick. */
public final class ActivityJoystickBinding {
    public final View rootView;
    public final TextView btnStart;
    public final View countIndicator;
    /**
     * These iv fields are typed as TextView, so the views at those ids must be TextViews or
     * subclasses, otherwise bind throws ClassCastException.
     */
    public final TextView ivBack;
    public final TextView ivSearch;
    public final TextView ivHistory;
    public final TextView ivFavorites;
    public final TextView ivMyLocation;
    public final TextView ivStyle;
    /**
     * Paired with countIndicator, the view that surrounds or marks the count.
     */
    public final TextView tvCount;

    private ActivityJoystickBinding(View rootView) {
        this.rootView = rootView;
        btnStart = rootView.findViewById(R.id.btn_start);
        countIndicator = rootView.findViewById(R.id.count_indicator);
        ivBack = rootView.findViewById(R.id.iv_back);
        ivSearch = rootView.findViewById(R.id.iv_search);
        ivHistory = rootView.findViewById(R.id.iv_history);
        ivFavorites = rootView.findViewById(R.id.iv_favorites);
        ivMyLocation = rootView.findViewById(R.id.iv_my_location);
        ivStyle = rootView.findViewById(R.id.iv_style);
        tvCount = rootView.findViewById(R.id.tv_count);
    }

    public static ActivityJoystickBinding bind(View rootView) {
        return new ActivityJoystickBinding(rootView);
    }
}
