/*
 * Acts on a LocationBean picked from the favorites page in one of two ways chosen by type. Type 0
 * hands the bean back to whichever screen started this page and closes it. Any other type opens
 * MockLocationActivity with the bean.
 */
package app.callbacks2;

import android.content.Intent;

import location.changer.fake.gps.spoof.emulator.activity.FavoritesActivity;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public final class FavoriteRunnable implements Runnable {

    public final int type;

    public final FavoritesActivity activity;

    public final LocationBean bean;

    public FavoriteRunnable(FavoritesActivity activity, LocationBean bean, int type) {
        this.type = type;
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public final void run() {
        switch (type) {
            default -> {
                Intent intent = new Intent(activity.mActivity, MockLocationActivity.class);
                intent.putExtra("data", bean);
                intent.putExtra("from favorite or history", true);
                activity.startActivity(intent);
            }
            // The caller reads result code 30865 and the bean under "data". setResult has to run
            // before finish() so that the result goes back when the page closes.
            case 0 -> {
                Intent intent = new Intent();
                intent.putExtra("data", bean);
                activity.setResult(30865, intent);
                activity.finish();
            }
        }
    }
}
