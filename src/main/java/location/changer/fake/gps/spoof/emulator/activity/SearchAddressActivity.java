/*
 * An address search page whose every path ends in selectLocation, which returns a LocationBean and
 * closes the page. init builds four lists through setList: search results, favourites, search
 * history and mock history. It then starts loading favourites, mock history (on io, delivered on
 * the main thread) and search history. A typed query goes to the search service through
 * HttpRequest and SearchState, and a coordinate entry comes back through the coordinate dialog.
 * Each Rx subscription goes into disposables, so onDestroy can cancel loads that are still running
 * along with the pending request.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import adapter.TaggedDelegate;
import app.callbacks2.SearchAddressClickListener;
import app.callbacks2.SearchHistoryClickListener;
import app.callbacks2.SearchResultListener;
import app.mock.core.MockDelegate;
import app.snapshot.SnapshotDispatcher;
import app.task.TaskRunnable;
import app.threads.ThreadConstants;
import dao.LocationDaoImpl;
import dialog.listener.CoordinateDialog;
import entity.HistoryEntry;
import http.HttpRequest;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import library.version.ComponentHolder;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.adapter.FavoritesRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.adapter.MockLocationAdapter;
import location.changer.fake.gps.spoof.emulator.adapter.SearchHistoryRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.databinding.ActivitySearchAddressBinding;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;
import search.SearchState;

/** Address search with favourites, search history and mock history. */
public class SearchAddressActivity extends BaseActivity {
    public static int requestCode;

    public ActivitySearchAddressBinding binding;
    /**
     * The fake.db store (favourites, search history) and the mock-history source (kind 18).
     */
    public MockDelegate mockDelegate;
    public MockDatabase mockDatabase;
    public LocationDaoImpl historyDao;
    public FavoritesRecyclerViewAdapter favoriteAdapter;
    public SearchHistoryRecyclerViewAdapter searchHistoryAdapter;
    public MockLocationAdapter mockHistoryAdapter;
    public SearchHistoryRecyclerViewAdapter resultAdapter;
    /**
     * Released once by each of the three lists' first load (favourites, search history, mock history).
     */
    public final CountDownLatch loadLatch = new CountDownLatch(3);
    public Dialog progressDialog;
    public HttpRequest request;
    public CoordinateDialog coordinateDialog;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_address;
    }

    @Override
    public void init() {
        binding = ActivitySearchAddressBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        mockDelegate = new MockDelegate(this, 18);
        SearchHistoryClickListener historyClickListener = new SearchHistoryClickListener(this);
        coordinateDialog = new CoordinateDialog(this);
        // The coordinate dialog reports through the same listener as taps on search-history rows.
        coordinateDialog.listener = historyClickListener;

        resultAdapter = new SearchHistoryRecyclerViewAdapter(this);
        // Results and search history use the same adapter class but different click listeners.
        resultAdapter.onItemClickListener = new SearchResultListener(this);
        favoriteAdapter = new FavoritesRecyclerViewAdapter(this);
        favoriteAdapter.favoritesCallback = mockDelegate;
        // TaggedDelegate.onItemClick logs the tap and chooses the favourite (the type is not read there).
        favoriteAdapter.onItemClickListener = new TaggedDelegate(this, 14);
        searchHistoryAdapter = new SearchHistoryRecyclerViewAdapter(this);
        searchHistoryAdapter.searchAddressActivity = this;
        searchHistoryAdapter.onItemClickListener = historyClickListener;
        mockHistoryAdapter = new MockLocationAdapter(this);
        // Rows in the mock history list are HistoryEntry objects, and a tap returns the entry's
        // point directly. A row of any other type fails the cast.
        mockHistoryAdapter.onItemClickListener = position -> {
            HistoryEntry entry = (HistoryEntry) mockHistoryAdapter.dataList.get(position);
            selectLocation(new LocationBean(entry.latitude, entry.longitude, entry.address));
        };
        setList(binding.rvResult, resultAdapter);
        setList(binding.rvFavorites, favoriteAdapter);
        setList(binding.rvSearchHistory, searchHistoryAdapter);
        setList(binding.rvMockHistory, mockHistoryAdapter);

        binding.ivBack.setOnClickListener(new SearchAddressClickListener(this, 0));
        binding.tvSearch.setOnClickListener(new SearchAddressClickListener(this, 1));
        binding.tvCoordinate.setOnClickListener(new SearchAddressClickListener(this, 2));
        binding.ivDeleteAll.setOnClickListener(new SearchAddressClickListener(this, 3));

        // The favourites load is added to disposables so that onDestroy cancels a load still
        // running.
        disposables.add(mockDelegate.fetchAll(list -> {
            favoriteAdapter.setItems((List) list);
            loadLatch.countDown();
        }));
        // mockDelegate itself is the Observable's source. It runs on io, the list reaches the
        // adapter on the main thread, and errors go to ThreadConstants.ON_ERROR_MISSING.
        disposables.add(Observable.create(mockDelegate).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    mockHistoryAdapter.setItems((List) list);
                    loadLatch.countDown();
                }, ThreadConstants.ON_ERROR_MISSING));
        refreshList();
        disposables.add(Observable.create(new SnapshotDispatcher(this, 14)).subscribeOn(Schedulers.io()).subscribe());
    }

    private void setList(RecyclerView list, RecyclerView.Adapter adapter) {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
    }

    /**
     * Reloads the search history (newest first).
     */
    public void refreshList() {
        // At most 20 entries are asked for. SearchResultListener receives them, and each call to
        // refreshList adds another subscription.
        disposables.add(mockDelegate.fetchHistory(20, new SearchResultListener(this)));
    }

    /**
     * The search-history section shows only while it has entries.
     */
    public static void onHistoryLoaded(SearchAddressActivity activity) {
        // Example: an empty history gives GONE for both the header and the list, and a single
        // entry shows both.
        int visibility = activity.searchHistoryAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE;
        activity.binding.llSearchHistory.setVisibility(visibility);
        activity.binding.rvSearchHistory.setVisibility(visibility);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_search) {
            // The query is trimmed first, so text made only of spaces becomes empty and search
            // ignores it.
            search(binding.etSearch.getText().toString().trim());
        } else if (id == R.id.tv_coordinate) {
            coordinateDialog.show();
        } else if (id == R.id.iv_delete_all) {
            new TaskRunnable(this, 18).run();
        } else {
            // Any other id, the back icon included, closes the page without a result.
            finish();
        }
    }

    /**
     * Asks the search service for places named query; the answer fills the result list
     * (search.SearchState), a failure shows search_fail (TaskRunnable 2).
     */
    public void search(String query) {
        if (TextUtils.isEmpty(query)) {
            return;
        }
        if (progressDialog == null) {
            // One progress dialog is created and then shown again for every later search.
            progressDialog = ProgressDialog.show(this, null, getString(R.string.loading));
        } else {
            progressDialog.show();
        }
        if (request != null) {
            // Clearing the old request's callback keeps a late answer to an earlier query from
            // filling the list after a newer one.
            request.callback = null;
        }
        request = new HttpRequest(new SearchState(this));
        // The Uri builder encodes the query as the q parameter appended to the base URL.
        request.get(Uri.parse(HttpRequest.baseUrl(this)).buildUpon().appendQueryParameter("q", query).build().toString());
    }

    /**
     * Returns the chosen place to the page that opened the search (result 30865, "data").
     */
    public void selectLocation(LocationBean bean) {
        Intent intent = new Intent();
        intent.putExtra("data", bean);
        // The caller must read result code 30865 and the "data" extra; any other code means no
        // place was chosen.
        setResult(30865, intent);
        finish();
    }

    public static void selectLocation(SearchAddressActivity activity, LocationBean bean) {
        activity.selectLocation(bean);
    }

    public static void openHistoryLocation(SearchAddressActivity activity, LocationBean bean) {
        activity.selectLocation(bean);
    }

    public static void goToLocation(SearchAddressActivity activity, LocationBean bean) {
        // The dialog is dismissed before finish so it does not outlive the closing page.
        activity.coordinateDialog.dismiss();
        activity.selectLocation(bean);
    }

    @Override
    protected void onDestroy() {
        if (request != null) {
            // A response that arrives after the page is gone then has no callback to reach the
            // destroyed views.
            request.callback = null;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        disposables.dispose();
        // This work is started outside disposables on purpose: a disposable added to a
        // CompositeDisposable that has already been disposed is cancelled at once.
        Observable.create(new ComponentHolder(this, 14)).subscribeOn(Schedulers.io()).subscribe();
        super.onDestroy();
    }
}
