/*
 * Declares one callback that receives the saved LocationBean.
 */
package dialog.listener;

import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/**
 * The screen that AddFavoriteDialog reports a saved favourite to.
 */
public interface FavoriteAddedListener {
    /**
     * Receives the location that was stored.
     */
    void onFavoriteAdded(LocationBean location);
}
