/*
 * Lists stored favourites in a RecyclerView. init hands the adapter a MockDelegate of kind 0,
 * which loads all rows asynchronously and also serves as the adapter's favourites callback. An
 * adapter observer shows the empty label whenever the whole data set changes. Back and the empty
 * label go through FavoritesClickListener to onViewClicked, and a row tap passes its LocationBean
 * to FavoriteRunnable. The load subscription is kept in disposables and cancelled in onDestroy.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OnItemClickListener;
import app.callbacks2.FavoriteRunnable;
import app.callbacks2.FavoritesClickListener;
import app.mock.core.MockDelegate;
import io.reactivex.disposables.CompositeDisposable;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.adapter.FavoritesRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.databinding.ActivityFavoritesBinding;

/** The favourites list. */
public class FavoritesActivity extends BaseActivity implements OnItemClickListener {
    public ActivityFavoritesBinding binding;
    public FavoritesRecyclerViewAdapter adapter;
    public MockDelegate mockDelegate;
    public boolean fromJoystick;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.activity_favorites;
    }

    @Override
    public void init() {
        binding = ActivityFavoritesBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // Defaults to false when the page is opened without the extra, so taps then go to the map
        // page.
        fromJoystick = getIntent().getBooleanExtra("EXTRA_FROM_JOYSTICK", false);
        mockDelegate = new MockDelegate(this, 0);
        adapter = new FavoritesRecyclerViewAdapter(this);
        // The same delegate that loads the list receives the adapter's favourites callbacks.
        adapter.favoritesCallback = mockDelegate;
        adapter.onItemClickListener = this;
        // Only onChanged is overridden, so the empty label is recomputed on whole-set
        // notifications, not on item-range ones.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                binding.tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.ivBack.setOnClickListener(new FavoritesClickListener(this, 0));
        binding.tvEmpty.setOnClickListener(new FavoritesClickListener(this, 1));
        // The list reaches the adapter through setItems. The Disposable is kept so onDestroy can
        // drop a result that arrives late.
        disposables.add(mockDelegate.fetchAll(list -> adapter.setItems((java.util.List) list)));
    }

    public void onViewClicked(View view) {
        // The empty label opens the map page with a flag marking the empty-list entry. Both
        // branches then close this page.
        if (view.getId() == R.id.tv_empty) {
            Intent intent = new Intent(mActivity, MockLocationActivity.class);
            intent.putExtra("from favorite or history empty", true);
            startActivity(intent);
        }
        finish();
    }

    /**
     * A tapped favourite goes back to the joystick page that asked for it, else opens the map page.
     */
    @Override
    public void onItemClick(int position) {
        // position indexes adapter.dataList directly, so it must match the adapter's current data.
        new FavoriteRunnable(this, (LocationBean) adapter.dataList.get(position), fromJoystick ? 0 : 1).run();
    }

    @Override
    protected void onDestroy() {
        // Disposed before super, so a pending fetch cannot reach the views of a destroyed page.
        disposables.dispose();
        super.onDestroy();
    }
}
