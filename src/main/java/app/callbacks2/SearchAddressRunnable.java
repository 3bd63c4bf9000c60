/*
 * Defers choosing a search result. When run, it passes the stored LocationBean to
 * SearchAddressActivity.selectLocation, whatever the type.
 */
package app.callbacks2;

import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public final class SearchAddressRunnable implements Runnable {

    public final int type;

    public final SearchAddressActivity activity;

    public final LocationBean bean;

    public SearchAddressRunnable(SearchAddressActivity activity, LocationBean bean, int type) {
        this.type = type;
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public final void run() {
        // Only a default branch exists, so every type value reaches selectLocation.
        switch (type) {
            default:
                activity.selectLocation(bean);
                return;
        }
    }
}
