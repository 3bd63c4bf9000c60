package app.callbacks2;

import app.adapter.OnItemClickListener;
import analytics.Analytics;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/**
 * Opens a tapped history entry. position must index historyAdapter's items and the entry must be a
 * LocationBean, or the lookup or cast throws.
 */
public final class SearchHistoryClickListener implements OnItemClickListener {
    public final SearchAddressActivity activity;

    public SearchHistoryClickListener(SearchAddressActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Analytics.logEvent("search_page_btn_click", "search_history");
        SearchAddressActivity activity = this.activity;
        LocationBean locationBean = (LocationBean) activity.searchHistoryAdapter.dataList.get(position);
        SearchAddressActivity.openHistoryLocation(activity, locationBean);
    }
}
