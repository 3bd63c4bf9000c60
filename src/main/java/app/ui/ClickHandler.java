package app.ui;

import actions.LocationListTask;

import analytics.Analytics;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckedTextView;

import app.threads.ThreadConstants;

import com.google.android.exoplayer2.ui.TrackSelectionView;

import app.update.PromoDialog;

import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.activity.HistoryActivity;
import location.changer.fake.gps.spoof.emulator.activity.HowToUseActivity;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.adapter.HistoryRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.adapter.SearchHistoryRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/**
 * The type of target depends on kind: 0 MainActivity, 1 HowToUseActivity, 3 TrackSelectionView, 4
 * HistoryRecyclerViewAdapter, 5 SearchHistoryRecyclerViewAdapter, 6 AdLoadDialog, 7 PromoDialog,
 * and otherwise PermissionDialog. A mismatch throws ClassCastException on click.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public ClickHandler(Object obj, int index) {
        this.kind = index;
        this.target = obj;
    }
    @Override
    public final void onClick(View view) {
        boolean z = false;
        switch (this.kind) {
            case 0:
                Analytics.logEvent("main_page_btn_click", "joystick");
                boolean appVisible = MainActivity.sAppVisible;
                // Nothing else happens here. Further handling is left to the InterstitialCallback
                // built with this handler and kind 10.
                app.support.AppUtils.showInterstitial(((MainActivity) this.target).mActivity, "Inter_Main", new interstitial.InterstitialCallback(this, 10));
                return;
            case 1:
                HowToUseActivity howToUseActivity = (HowToUseActivity) this.target;
                int stability = HowToUseActivity.stability;
                BaseActivity base = howToUseActivity.mActivity;
                Intent intent = new Intent(base, JoystickActivity.class);
                howToUseActivity.startActivity(intent);
                return;
            case 2:
                adapter.TaggedDelegate taggedDelegate = new adapter.TaggedDelegate(this, 12);
                // The task gets this handler, and target is not read in this branch. The work runs
                // on the background scheduler.
                io.reactivex.Observable.create(taggedDelegate).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
                return;
            case 3:
                TrackSelectionView trackSelection = (TrackSelectionView) this.target;
                CheckedTextView allCheckBox = trackSelection.disableView;
                SparseArray sparseArray = trackSelection.overrides;
                CheckedTextView noneCheckBox = trackSelection.defaultView;
                // The disable view and the default view both clear all overrides and differ only
                // in the isDisabled value.
                if (view == allCheckBox) {
                    trackSelection.isDisabled = true;
                    sparseArray.clear();
                } else if (view == noneCheckBox) {
                    trackSelection.isDisabled = false;
                    sparseArray.clear();
                } else {
                    trackSelection.isDisabled = false;
                    view.getTag().getClass();
                    throw new ClassCastException();
                }
                trackSelection.disableView.setChecked(trackSelection.isDisabled);
                noneCheckBox.setChecked(!trackSelection.isDisabled && sparseArray.size() == 0);
                return;
            case 4:
                // The view tag must be an Integer row position into the adapter data. A stale tag
                // beyond the list end throws.
                int nextInt = (Integer) view.getTag();
                HistoryActivity historyActivity =
                        ((HistoryRecyclerViewAdapter) this.target).historyActivity;
                // A null activity means no click is handled, and no event is logged.
                if (historyActivity != null) {
                    Analytics.logEvent("history_page_btn_click", "single_delete");

                    Object item = historyActivity.adapter.dataList.get(nextInt);
                    // The row is removed off the main thread through a LocationListTask of kind 22.
                    io.reactivex.Observable.create(new LocationListTask(22, historyActivity, (LocationBean) item)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
                }
                return;
            case 5:
                int historyId = (Integer) view.getTag();
                SearchAddressActivity searchAddressActivity = ((SearchHistoryRecyclerViewAdapter) this.target).searchAddressActivity;
                if (searchAddressActivity != null) {
                    Analytics.logEvent("search_page_btn_click", "single_delete");
                    LocationBean locationBean = (LocationBean) searchAddressActivity.searchHistoryAdapter.dataList.get(historyId);
                    app.mock.core.MockDelegate mockDelegate = searchAddressActivity.mockDelegate;
                    // Deletes by the stored record id, not the row position. Results come back on
                    // the main thread to callback, and errors go to ROUTER.
                    int id = locationBean.getId();
                    core.TargetCallback callback = new core.TargetCallback(searchAddressActivity, 17);
                    mockDelegate.getClass();
                    io.reactivex.Observable.create(new repository.HistoryAction(mockDelegate, id, 0)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(callback, ThreadConstants.ROUTER);
                }
                return;
            case 6:
                Analytics.logEvent("change_location_retain_dialog_click", "exit");
                dialog.listener.AdLoadDialog dialogLocationExit = (dialog.listener.AdLoadDialog) this.target;
                // The dialog is dismissed first, so it closes even when no delegate is attached.
                dialogLocationExit.dismiss();
                app.mock.core.MockDelegate exitDelegate = (app.mock.core.MockDelegate) dialogLocationExit.delegate;
                if (exitDelegate != null) {
                    app.callbacks2.CounterDialogTask counterDialogTask = (app.callbacks2.CounterDialogTask) exitDelegate.target;
                    MockLocationActivity.database(counterDialogTask.parent.database);
                }
                return;
            case 7:
                Analytics.logEvent("map_style_dialog_click", "close");
                ((PromoDialog) this.target).dismiss();
                return;
            default:
                Analytics.logEvent("questionnaire_dialog_click", "close");
                ((dialog.listener.PermissionDialog) this.target).dismiss();
                return;
        }
    }
}
