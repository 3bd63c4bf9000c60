/*
 * A Consumer used for both outcomes of a favourite lookup. The kind fixed at construction, not the
 * result passed in, decides the state shown.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import app.support.AppUtils;
import io.reactivex.functions.Consumer;
import location.changer.fake.gps.spoof.emulator.R;

/**
 * Shows whether the map screen's point is a favourite: kind 0 gets the saved favourite, kind 1
 * the failed lookup (none).
 */
public final class FavoriteStateCallback implements Consumer<Object> {
    public final MockLocationActivity activity;
    public final int kind;

    public FavoriteStateCallback(MockLocationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        // A lookup can finish after the page has closed; the views are left alone then.
        if (activity.isPageClosed()) {
            return;
        }
        // The flag and the icon are set from the same kind, so they always agree.
        activity.favorited = kind == 0;
        activity.mIvFavorites.setImageDrawable(AppUtils.getThemeDrawable(activity.mActivity, kind == 0 ? R.attr.map_saved : R.attr.map_unsaved));
    }
}
