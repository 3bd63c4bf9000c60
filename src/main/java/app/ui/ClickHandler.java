/*
 * Single click listener whose kind decides both the action and how target is cast. Most branches
 * log an analytics event, then navigate, dismiss a dialog, or subscribe an RxJava Observable on
 * the io scheduler that deletes a saved location. Kind 2 does not read target; it hands this
 * handler to a TaggedDelegate. Kind 3 updates a TrackSelectionView's selection state.
 */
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
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/**
 * The type of target depends on kind: 0 MainActivity, 1 HowToUseActivity, 3 TrackSelectionView, 4
 * HistoryRecyclerViewAdapter, 5 SearchHistoryRecyclerViewAdapter, 6 AdLoadDialog, 7 PromoDialog,
 * and otherwise PermissionDialog. A mismatch throws ClassCastException on click.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Analytics.logEvent("main_page_btn_click", "joystick");
                // The interstitial tagged Inter_Main is shown from the activity's mActivity, with
                // an InterstitialCallback of kind 10 that holds this handler.
                app.support.AppUtils.showInterstitial(((MainActivity) this.target).mActivity, "Inter_Main", new interstitial.InterstitialCallback(this, 10));
                return;
            case 1:
                HowToUseActivity howToUseActivity = (HowToUseActivity) this.target;
                // Opens JoystickActivity using the activity's mActivity field as the intent's
                // context.
                Intent intent = new Intent(howToUseActivity.mActivity, JoystickActivity.class);
                howToUseActivity.startActivity(intent);
                return;
            case 2:
                adapter.TaggedDelegate taggedDelegate = new adapter.TaggedDelegate(this, 12);
                // subscribe() is given no error consumer, so an error from the Observable goes to
                // RxJava's global error handler.
                io.reactivex.Observable.create(taggedDelegate).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
                return;
            case 3:
                TrackSelectionView trackSelection = (TrackSelectionView) this.target;
                CheckedTextView disableView = trackSelection.disableView;
                SparseArray overrides = trackSelection.overrides;
                CheckedTextView defaultView = trackSelection.defaultView;
                // Clicking the disable view turns disabling on, and clicking the default view
                // turns it off; both clear all overrides.
                if (view == disableView) {
                    trackSelection.isDisabled = true;
                    overrides.clear();
                } else if (view == defaultView) {
                    trackSelection.isDisabled = false;
                    overrides.clear();
                } else {
                    trackSelection.isDisabled = false;
                    view.getTag().getClass();
                    throw new ClassCastException();
                }
                // Overrides are empty after a clear, so the default view ends up checked exactly
                // when disabling is off. A disable click checks disable and unchecks default; a
                // default click does the reverse.
                trackSelection.disableView.setChecked(trackSelection.isDisabled);
                defaultView.setChecked(!trackSelection.isDisabled && overrides.size() == 0);
                return;
            case 4:
                // The row index comes from the clicked view's tag, which must be an Integer. A
                // null or other tag throws before anything is logged.
                int position = (Integer) view.getTag();
                HistoryActivity historyActivity =
                        ((HistoryRecyclerViewAdapter) this.target).historyActivity;
                // With no attached activity the click does nothing, not even logging.
                if (historyActivity != null) {
                    Analytics.logEvent("history_page_btn_click", "single_delete");

                    Object item = historyActivity.adapter.dataList.get(position);
                    // The row is removed off the main thread through a LocationListTask of kind 22.
                    io.reactivex.Observable.create(new LocationListTask(22, historyActivity, (LocationBean) item)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
                }
                return;
            case 5:
                // As in kind 4, the tag must be an Integer row index, here into the search history
                // adapter's dataList.
                int searchPosition = (Integer) view.getTag();
                SearchAddressActivity searchAddressActivity = ((SearchHistoryRecyclerViewAdapter) this.target).searchAddressActivity;
                if (searchAddressActivity != null) {
                    Analytics.logEvent("search_page_btn_click", "single_delete");
                    LocationBean locationBean = (LocationBean) searchAddressActivity.searchHistoryAdapter.dataList.get(searchPosition);
                    app.mock.core.MockDelegate mockDelegate = searchAddressActivity.mockDelegate;
                    // Deletes by the stored record id, not the row position. Results come back on
                    // the main thread to callback, and errors go to ON_ERROR_MISSING.
                    int id = locationBean.getId();
                    core.TargetCallback callback = new core.TargetCallback(searchAddressActivity, 17);
                    // getClass() here acts as a null check on mockDelegate: a null delegate throws
                    // NullPointerException before anything is scheduled.
                    mockDelegate.getClass();
                    io.reactivex.Observable.create(new repository.HistoryAction(mockDelegate, id, 0)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(callback, ThreadConstants.ON_ERROR_MISSING);
                }
                return;
            case 6:
                Analytics.logEvent("change_location_retain_dialog_click", "exit");
                dialog.listener.AdLoadDialog retainDialog = (dialog.listener.AdLoadDialog) this.target;
                // The dialog is dismissed first in every case. The exit runs only when a delegate
                // is set, and that delegate must be a MockDelegate whose target is a
                // RetainDialogHost.
                retainDialog.dismiss();
                app.mock.core.MockDelegate exitDelegate = (app.mock.core.MockDelegate) retainDialog.delegate;
                if (exitDelegate != null) {
                    app.callbacks2.RetainDialogHost retainDialogHost = (app.callbacks2.RetainDialogHost) exitDelegate.target;
                    MockLocationActivity.exit(retainDialogHost.parent.activity);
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
