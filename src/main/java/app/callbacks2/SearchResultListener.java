/*
 * Serves SearchAddressActivity in two roles. As an RxJava Consumer, it receives the loaded search
 * history, fills the history adapter and releases loadLatch. As an item click listener, it takes a
 * tapped search result and resolves it in the background through the activity's MockDelegate. The
 * outcome goes to a LocationListTask.
 */
package app.callbacks2;

import java.util.List;

import app.adapter.OnItemClickListener;
import actions.LocationListTask;
import analytics.Analytics;
import io.reactivex.functions.Consumer;
import app.threads.ThreadConstants;
import app.lookup.LocationTask;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.mock.core.MockDelegate;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public final class SearchResultListener implements OnItemClickListener, Consumer {
    public final SearchAddressActivity activity;

    public SearchResultListener(SearchAddressActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void accept(Object object) {
        List history = (List) object;
        SearchAddressActivity activity = this.activity;
        // A closed page gets nothing. The adapter is not touched and loadLatch is not counted
        // down, so anything waiting on the latch is not released by this call.
        if (activity.isPageClosed()) {
            return;
        }
        activity.searchHistoryAdapter.setItems(history);
        // The latch is counted down after the items are set, so a thread released by it sees the
        // filled adapter.
        activity.loadLatch.countDown();
        SearchAddressActivity.onHistoryLoaded(activity);
    }

    @Override
    public void onItemClick(int position) {
        Analytics.logEvent("search_page_btn_click", "search_result");
        SearchAddressActivity activity = this.activity;
        // position must be a valid index into the result adapter's items, and the item must be a
        // LocationBean.
        LocationBean locationBean = (LocationBean) activity.resultAdapter.dataList.get(position);
        MockDelegate mockDelegate = activity.mockDelegate;
        LocationListTask search = new LocationListTask(25, this, locationBean);
        // Resolve the chosen result in the background and deliver it on the main thread
        LocationTask task = new LocationTask(mockDelegate, locationBean, 2);
        // Errors go to ThreadConstants.ON_ERROR_MISSING rather than to the LocationListTask.
        Observable.create(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(search, ThreadConstants.ON_ERROR_MISSING);
    }
}
