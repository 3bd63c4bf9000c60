/*
 * Shows the mocked-location history. refreshList builds an Observable from MultiAdapter kind 0 on
 * the io scheduler and delivers the list to the adapter on the main thread. The adapter gets a
 * back reference to this page, and an observer shows the empty label on whole-set changes. Back,
 * delete-all and the empty label go through HistoryClickListener kinds 0 to 2 to onViewClicked,
 * and a row tap passes its LocationBean to HistoryRunnable. Every subscription is kept in
 * disposables, which onDestroy cancels.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ads.MultiAdapter;
import app.adapter.OnItemClickListener;
import app.callbacks2.HistoryClickListener;
import app.callbacks2.HistoryRunnable;
import app.task.TaskRunnable;
import app.threads.ThreadConstants;
import dao.LocationDaoImpl;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.adapter.HistoryRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.databinding.ActivityHistoryBinding;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;

/** The mock history list. */
public class HistoryActivity extends BaseActivity implements OnItemClickListener {
    public ActivityHistoryBinding binding;
    public HistoryRecyclerViewAdapter adapter;
    public MockDatabase database;
    public LocationDaoImpl locationDao;
    public boolean fromJoystick;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    public void init() {
        binding = ActivityHistoryBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        fromJoystick = getIntent().getBooleanExtra("EXTRA_FROM_JOYSTICK", false);
        adapter = new HistoryRecyclerViewAdapter(this);
        // Gives the adapter this page, so it can call back into it, for example refreshList.
        adapter.historyActivity = this;
        adapter.onItemClickListener = this;
        // Only onChanged is overridden, so item-range notifications do not update the empty label.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                binding.tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.ivBack.setOnClickListener(new HistoryClickListener(this, 0));
        binding.ivDeleteAll.setOnClickListener(new HistoryClickListener(this, 1));
        binding.tvEmpty.setOnClickListener(new HistoryClickListener(this, 2));
        // The first load starts as soon as the views are wired.
        refreshList();
    }

    /**
     * Reloads the mocked points, newest first, off the main thread; may be called from any thread.
     */
    public void refreshList() {
        // Each call adds one more disposable, and all of them stay until onDestroy. On error,
        // ThreadConstants.ON_ERROR_MISSING receives it and the adapter keeps its previous items.
        disposables.add(Observable.create(new MultiAdapter(this, 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> adapter.setItems((List) list), ThreadConstants.ON_ERROR_MISSING));
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // Delete-all returns early, so the page stays open, unlike back and the empty label.
        if (id == R.id.iv_delete_all) {
            new TaskRunnable(this, 13).run();
            return;
        }
        if (id == R.id.tv_empty) {
            // Opens the map page flagged as coming from an empty list, then falls through to
            // finish.
            Intent intent = new Intent(mActivity, MockLocationActivity.class);
            intent.putExtra("from favorite or history empty", true);
            startActivity(intent);
        }
        finish();
    }

    /**
     * A tapped point goes back to the joystick page that asked for it, else opens the map page.
     */
    @Override
    public void onItemClick(int position) {
        // position indexes adapter.dataList directly; fromJoystick picks runnable kind 0 to return
        // to the joystick page or kind 1 for the map page.
        new HistoryRunnable(this, (LocationBean) adapter.dataList.get(position), fromJoystick ? 0 : 1).run();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super stops a late refresh from touching a destroyed adapter.
        disposables.dispose();
        super.onDestroy();
    }
}
