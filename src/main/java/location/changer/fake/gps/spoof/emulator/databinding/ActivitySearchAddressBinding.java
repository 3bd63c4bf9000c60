/*
 * Finds the search screen's views under the given root: the query field, the search and coordinate
 * actions, and four lists for results, favourites, search history and mock history. Each id is
 * looked up once, and an absent one leaves its field null.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import location.changer.fake.gps.spoof.emulator.R;

/** Views of layout activity_search_address. */
public final class ActivitySearchAddressBinding {
    public final View rootView;
    public final ImageView ivBack;
    public final EditText etSearch;
    public final TextView tvSearch;
    public final TextView tvCoordinate;
    public final RecyclerView rvResult;
    public final RecyclerView rvFavorites;
    /**
     * A plain View, so the search-history block can be shown or hidden as a whole.
     */
    public final View llSearchHistory;
    /**
     * Sits beside the search-history list as the control for clearing it.
     */
    public final ImageView ivDeleteAll;
    public final RecyclerView rvSearchHistory;
    public final RecyclerView rvMockHistory;

    private ActivitySearchAddressBinding(View rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.iv_back);
        etSearch = rootView.findViewById(R.id.et_search);
        tvSearch = rootView.findViewById(R.id.tv_search);
        tvCoordinate = rootView.findViewById(R.id.tv_coordinate);
        rvResult = rootView.findViewById(R.id.rv_result);
        rvFavorites = rootView.findViewById(R.id.rv_favorites);
        llSearchHistory = rootView.findViewById(R.id.ll_search_history);
        ivDeleteAll = rootView.findViewById(R.id.iv_delete_all);
        rvSearchHistory = rootView.findViewById(R.id.rv_search_history);
        rvMockHistory = rootView.findViewById(R.id.rv_mock_history);
    }

    public static ActivitySearchAddressBinding bind(View rootView) {
        return new ActivitySearchAddressBinding(rootView);
    }
}
