/*
 * Serves as both an Rx source and an Rx consumer; which method runs depends on how Rx was given
 * the object, and kind is stored but never checked here. subscribe needs a HistoryActivity target,
 * accept a SearchResultListener target, and both use the same LocationBean.
 */
package actions;

import app.callbacks2.SearchAddressRunnable;
import app.callbacks2.SearchResultListener;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import location.changer.fake.gps.spoof.emulator.activity.HistoryActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;

/**
 * Two list jobs picked by kind: 22 (a source, run off the main thread) removes a mocked point from
 * the history page's database and reloads the list; 25 (a consumer on the main thread) picks the
 * search result once it is stored in the search history.
 */
public final class LocationListTask implements ObservableOnSubscribe, Consumer {
    public final int kind;
    public final Object target;
    public final LocationBean bean;

    public LocationListTask(int kind, Object target, LocationBean bean) {
        this.kind = kind;
        this.target = target;
        this.bean = bean;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        HistoryActivity activity = (HistoryActivity) target;
        // The database and then its DAO are created lazily and cached on the activity, so later
        // calls reuse them; the DAO can only come from an existing database.
        if (activity.database == null) {
            activity.database = MockDatabase.getInstance(activity.mActivity);
        }
        if (activity.locationDao == null) {
            activity.locationDao = activity.database.locationDao();
        }
        // Passes the bean's latitude, longitude and address to updateLocation, then reloads the
        // page's list, in that order, so the refresh sees the change.
        activity.locationDao.updateLocation(bean.getLatitude(), bean.getLongitude(), bean.getAddress());
        activity.refreshList();
    }

    @Override
    public void accept(Object ignored) {
        // The emitted value is ignored; the target's activity, the bean and 0 go to a
        // SearchAddressRunnable that runs at once on the calling thread.
        new SearchAddressRunnable(((SearchResultListener) target).activity, bean, 0).run();
    }
}
