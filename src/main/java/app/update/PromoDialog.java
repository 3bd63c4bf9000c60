/*
 * Shows one of four popups from a single Dialog subclass, picked by variant: 0 a bottom-anchored
 * update prompt, 1 a map style picker, 2 a subscribe retain offer, and any other value an upgrade
 * offer. Constructors set variant and, for 0 and 1, the presenter; onCreate then switches on
 * variant to inflate the layout, store the Activity or a view binding in binding, size the window
 * and attach click listeners that are handed this dialog. Variants other than 0 check every
 * required child view and throw NullPointerException naming the first missing ID. onBackPressed
 * runs the normal back handling and then logs an analytics event for variants 1 to 3.
 */
package app.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import analytics.Analytics;
import app.ads.AnalyticsLogger;
import app.map.IndexedCallback;
import app.mock.core.MockDelegate;
import utils.DisplayUtils;
import app.ui.ClickHandler;
import callback.ShowListener;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.databinding.DialogMapStyleBinding;
import location.changer.fake.gps.spoof.emulator.databinding.DialogSubscribeRetainBinding;
import location.changer.fake.gps.spoof.emulator.databinding.DialogUpgradeBinding;

import dialog.listener.MapStyleConsumer;
import dialog.listener.RetainClickListener;
import dialog.listener.UpgradeClickListener;

public final class PromoDialog extends Dialog {
    /**
     * Selects the branch in onCreate and onBackPressed: 0 update, 1 map style, 2 subscribe retain,
     * any other value the upgrade layout. Fixed at construction.
     */
    public final int variant;

    // Update prompt (variant 0) or map style callback (variant 1)
    public Object presenter;
    // Host activity (variant 0) or view binding (variants 1-3)
    public Object binding;

    // Constructor for the subscribe retain (2) and upgrade (other) variants
    public PromoDialog(Context context, int variant) {
        // presenter and binding stay null here; onCreate fills binding with a view binding for
        // variant 2 or the upgrade layout.
        super(context);
        this.variant = variant;
    }

    // Constructor for UpdatePrompt (Activity-based)
    public PromoDialog(UpdatePrompt prompt, Activity activity, AnalyticsLogger analytics, Activity hostActivity) {
        // Themes the dialog with UpdateDialog on the first activity, while binding keeps
        // hostActivity, which the variant 0 branch of onCreate casts back to Activity for text
        // lookups and button listeners.
        super(activity, R.style.UpdateDialog);
        this.variant = 0;
        this.presenter = prompt;
        this.binding = hostActivity;
    }

    // Constructor for IndexedCallback (variant 1)
    public PromoDialog(Context context, IndexedCallback callback) {
        super(context);
        this.variant = 1;
        this.presenter = callback;
        // Logged as soon as the object is constructed, before onCreate runs or the dialog is
        // shown.
        Analytics.logEvent("map_style_dialog_display");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Each branch calls super.onCreate, sets content, sizes the window and wires listeners;
        // branches 1, 2 and the default return on success and otherwise fall out of their lookup
        // chain to throw.
        switch (variant) {
            case 0:
                // Update dialog layout
                Window window = this.getWindow();
                // Window attributes are set before super.onCreate and setContentView: full width,
                // wrapped height and bottom gravity, with a transparent background so the window
                // adds no colour behind the layout.
                if (window != null) {
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.gravity = Gravity.BOTTOM;
                    window.setAttributes(params);
                    window.setGravity(Gravity.BOTTOM);
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    View decorView = window.getDecorView();
                    // Hide system UI for immersive mode
                    decorView.setSystemUiVisibility(2054); // HIDE_NAVIGATION | FULLSCREEN | IMMERSIVE
                }
                super.onCreate(savedInstanceState);
                this.setContentView(R.layout.dialog_update_pro);
                // Cast once; the forced flag read from it drives cancelability and view visibility
                // below.
                UpdatePrompt presenter = (UpdatePrompt) this.presenter;
                // A forced prompt cannot be dismissed by touching outside or by the back key,
                // since Dialog.onBackPressed only cancels when the dialog is cancelable.
                this.setCanceledOnTouchOutside(!presenter.isForced());
                this.setCancelable(!presenter.isForced());
                this.setOnDismissListener(new DismissListener(this, 1));
                this.setOnShowListener(new ShowListener(this, 2));
                // Set texts
                Activity activity = (Activity) this.binding;
                TextView titleText = this.findViewById(R.id.tv_update_title);
                if (titleText != null) {
                    // Each text is looked up through UpdateManager with the prompt's configHolder
                    // and set only if the view exists in dialog_update_pro.
                    titleText.setText(UpdateManager.getInstance().getTitle(activity, presenter.configHolder));
                }
                TextView descText = this.findViewById(R.id.tv_update_desc);
                if (descText != null) {
                    descText.setText(UpdateManager.getInstance().getDescription(activity, presenter.configHolder));
                }
                // cl_upgrade is cast to TextView here and fetched again below as the click target,
                // so one view shows the button label and triggers action 0.
                TextView upgradeButton = this.findViewById(R.id.cl_upgrade);
                if (upgradeButton != null) {
                    upgradeButton.setText(UpdateManager.getInstance().getButtonText(activity, presenter.configHolder));
                }
                // Set click listeners
                View upgradeContainer = this.findViewById(R.id.cl_upgrade);
                if (upgradeContainer != null) {
                    // Action 0 routes to the prompt's handleAction with the host activity.
                    upgradeContainer.setOnClickListener(new DialogButtonListener(this, activity, 0));
                }
                TextView noteText = this.findViewById(R.id.tv_update_note);
                if (noteText != null) {
                    noteText.setText(UpdateManager.getInstance().getNote(activity, presenter.configHolder));
                    // The note is hidden when the prompt is forced, as is the close button below.
                    noteText.setVisibility(presenter.isForced() ? View.GONE : View.VISIBLE);
                }
                View closeBtn = this.findViewById(R.id.iv_update_close);
                if (closeBtn != null) {
                    // Action 1 takes DialogButtonListener's later path, which dismisses only for a
                    // non-forced prompt; hiding the button when forced also removes it from the
                    // layout.
                    closeBtn.setOnClickListener(new DialogButtonListener(this, activity, 1));
                    closeBtn.setVisibility(presenter.isForced() ? View.GONE : View.VISIBLE);
                }
                break;

            case 1:
                // Map style dialog
                super.onCreate(savedInstanceState);
                // Inflated without a parent; each required child is then checked in turn, and
                // layoutId always holds the ID being checked so the throw below names the first
                // one missing, for example rv_style when iv_close exists but the list does not.
                View layout = this.getLayoutInflater().inflate(R.layout.dialog_map_style, null, false);
                int layoutId = R.id.iv_close;
                AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(layout, R.id.iv_close);
                if (closeIcon != null) {
                    layoutId = R.id.rv_style;
                    RecyclerView styleList = (RecyclerView) ViewBindings.findChildViewById(layout, R.id.rv_style);
                    if (styleList != null) {
                        layoutId = R.id.tv_map_style;
                        AppCompatTextView styleTitle = (AppCompatTextView) ViewBindings.findChildViewById(layout, R.id.tv_map_style);
                        if (styleTitle != null) {
                            ConstraintLayout root = (ConstraintLayout) layout;
                            DialogMapStyleBinding styleBinding = new DialogMapStyleBinding(root, closeIcon, styleList);
                            // binding now holds the view binding; the close listener below reads
                            // ivClose from it, so it must be set first.
                            this.binding = styleBinding;
                            this.setContentView(root);
                            // Load map styles
                            MockDelegate styleSource = new MockDelegate(this, 20);
                            // The style source runs on an io scheduler thread and its items reach
                            // MapStyleConsumer on the Android main thread, where views may be
                            // touched; errors go to ThreadConstants.ON_ERROR_MISSING.
                            io.reactivex.Observable observable = io.reactivex.Observable.create(styleSource);
                            observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new MapStyleConsumer(this), app.threads.ThreadConstants.ON_ERROR_MISSING);
                            // Close button
                            ((DialogMapStyleBinding) this.binding).ivClose.setOnClickListener(new ClickHandler(this, 7));
                            // Outside touches do not close this dialog, but it stays cancelable,
                            // so the back key still cancels it before onBackPressed logs close.
                            this.setCanceledOnTouchOutside(false);
                            // 76.1% of the screen width, truncated: a 1080 px screen gives 821.88,
                            // so 821 px.
                            int dialogWidth = Float.valueOf(DisplayUtils.screenWidth() * 0.761F).intValue();
                            Window styleWindow = this.getWindow();
                            styleWindow.setBackgroundDrawableResource(android.R.color.transparent);
                            WindowManager.LayoutParams params = styleWindow.getAttributes();
                            params.gravity = Gravity.CENTER;
                            params.width = dialogWidth;
                            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            styleWindow.setAttributes(params);
                            // Returning here skips the missing-view throw that follows the nested
                            // checks.
                            return;
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns layoutId into a
                // readable resource name for the message.
                String missingId = layout.getResources().getResourceName(layoutId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));

            case 2:
                // Subscribe retain dialog
                super.onCreate(savedInstanceState);
                // Same check chain as the map style branch across fourteen child IDs, with
                // retainId naming the current one for the error below.
                View retainLayout = this.getLayoutInflater().inflate(R.layout.dialog_subscribe_retain, null, false);
                int retainId = R.id.cl_bg;
                ConstraintLayout retainBg = (ConstraintLayout) ViewBindings.findChildViewById(retainLayout, R.id.cl_bg);
                if (retainBg != null) {
                    retainId = R.id.iv_close;
                    AppCompatImageView retainClose = (AppCompatImageView) ViewBindings.findChildViewById(retainLayout, R.id.iv_close);
                    if (retainClose != null) {
                        retainId = R.id.iv_discount_bg;
                        AppCompatImageView discountBg = (AppCompatImageView) ViewBindings.findChildViewById(retainLayout, R.id.iv_discount_bg);
                        if (discountBg != null) {
                            retainId = R.id.iv_top;
                            AppCompatImageView topImg = (AppCompatImageView) ViewBindings.findChildViewById(retainLayout, R.id.iv_top);
                            if (topImg != null) {
                                retainId = R.id.line;
                                View line = ViewBindings.findChildViewById(retainLayout, R.id.line);
                                if (line != null) {
                                    retainId = R.id.space_discount;
                                    Space spaceDiscount = (Space) ViewBindings.findChildViewById(retainLayout, R.id.space_discount);
                                    if (spaceDiscount != null) {
                                        retainId = R.id.space_discount_end;
                                        Space spaceEnd = (Space) ViewBindings.findChildViewById(retainLayout, R.id.space_discount_end);
                                        if (spaceEnd != null) {
                                            retainId = R.id.space_discount_start;
                                            Space spaceStart = (Space) ViewBindings.findChildViewById(retainLayout, R.id.space_discount_start);
                                            if (spaceStart != null) {
                                                retainId = R.id.tv_des;
                                                AppCompatTextView desc = (AppCompatTextView) ViewBindings.findChildViewById(retainLayout, R.id.tv_des);
                                                if (desc != null) {
                                                    retainId = R.id.tv_discount;
                                                    AppCompatTextView discount = (AppCompatTextView) ViewBindings.findChildViewById(retainLayout, R.id.tv_discount);
                                                    if (discount != null) {
                                                        retainId = R.id.tv_discount_price;
                                                        AppCompatTextView discountPrice = (AppCompatTextView) ViewBindings.findChildViewById(retainLayout, R.id.tv_discount_price);
                                                        if (discountPrice != null) {
                                                            retainId = R.id.tv_get_vip;
                                                            AppCompatTextView getVip = (AppCompatTextView) ViewBindings.findChildViewById(retainLayout, R.id.tv_get_vip);
                                                            if (getVip != null) {
                                                                retainId = R.id.tv_original_price;
                                                                AppCompatTextView originalPrice = (AppCompatTextView) ViewBindings.findChildViewById(retainLayout, R.id.tv_original_price);
                                                                if (originalPrice != null) {
                                                                    retainId = R.id.tv_time;
                                                                    AppCompatTextView time = (AppCompatTextView) ViewBindings.findChildViewById(retainLayout, R.id.tv_time);
                                                                    if (time != null) {
                                                                        // The binding keeps the root, close icon, divider
                                                                        // and five texts; the listeners below read ivClose
                                                                        // and tvGetVip from it.
                                                                        DialogSubscribeRetainBinding retainBinding = new DialogSubscribeRetainBinding(
                                                                            (ConstraintLayout) retainLayout,
                                                                            retainClose,
                                                                            line,
                                                                            discount,
                                                                            discountPrice,
                                                                            getVip,
                                                                            originalPrice,
                                                                            time
                                                                        );
                                                                        this.binding = retainBinding;
                                                                        this.setContentView(retainLayout);
                                                                        // Logged once the layout is set, so a failed lookup
                                                                        // above throws without logging.
                                                                        Analytics.logEvent("subscribe_retain_page_display");
                                                                        this.setCanceledOnTouchOutside(false);
                                                                        // Neither outside touches nor the back key close
                                                                        // this dialog: Dialog.onBackPressed cancels only
                                                                        // when cancelable, yet onBackPressed still logs
                                                                        // back.
                                                                        this.setCancelable(false);
                                                                        Window retainWindow = this.getWindow();
                                                                        retainWindow.setBackgroundDrawableResource(R.color.color_transparent);
                                                                        // 77.8% of the screen width, cast down: 1080 px
                                                                        // gives 840.24, so 840 px; setLayout applies it with
                                                                        // wrapped height before gravity is centred.
                                                                        int width = (int) (DisplayUtils.screenWidth() * 0.778F);
                                                                        retainWindow.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
                                                                        WindowManager.LayoutParams retainParams = retainWindow.getAttributes();
                                                                        retainParams.gravity = Gravity.CENTER;
                                                                        retainWindow.setAttributes(retainParams);
                                                                        ((DialogSubscribeRetainBinding) this.binding).ivClose.setOnClickListener(
                                                                            new RetainClickListener(this, 0)
                                                                        );
                                                                        ((DialogSubscribeRetainBinding) this.binding).tvGetVip.setOnClickListener(
                                                                            new RetainClickListener(this, 1)
                                                                        );
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Names the first missing ID for the exception.
                String missingRetainId = retainLayout.getResources().getResourceName(retainId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingRetainId));

            default:
                // Upgrade dialog
                super.onCreate(savedInstanceState);
                // Upgrade layout for variant 3 and any other unhandled value; six IDs are checked
                // in order, with upgradeId tracking the current one.
                View upgradeLayout = this.getLayoutInflater().inflate(R.layout.dialog_upgrade, null, false);
                int upgradeId = R.id.bg_upgrade;
                View upgradeBg = ViewBindings.findChildViewById(upgradeLayout, R.id.bg_upgrade);
                if (upgradeBg != null) {
                    upgradeId = R.id.iv_close;
                    AppCompatImageView upgradeClose = (AppCompatImageView) ViewBindings.findChildViewById(upgradeLayout, R.id.iv_close);
                    if (upgradeClose != null) {
                        upgradeId = R.id.iv_top;
                        AppCompatImageView topImg = (AppCompatImageView) ViewBindings.findChildViewById(upgradeLayout, R.id.iv_top);
                        if (topImg != null) {
                            upgradeId = R.id.iv_vip;
                            AppCompatImageView vipImg = (AppCompatImageView) ViewBindings.findChildViewById(upgradeLayout, R.id.iv_vip);
                            if (vipImg != null) {
                                upgradeId = R.id.tv_title;
                                AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(upgradeLayout, R.id.tv_title);
                                if (title != null) {
                                    upgradeId = R.id.tv_upgrade;
                                    AppCompatTextView upgradeText = (AppCompatTextView) ViewBindings.findChildViewById(upgradeLayout, R.id.tv_upgrade);
                                    if (upgradeText != null) {
                                        // Only the root, background and close icon go into the
                                        // binding; the background and close icon get the listeners
                                        // below.
                                        DialogUpgradeBinding upgradeBinding = new DialogUpgradeBinding(
                                            (ConstraintLayout) upgradeLayout,
                                            upgradeBg,
                                            upgradeClose
                                        );
                                        this.binding = upgradeBinding;
                                        this.setContentView(upgradeLayout);
                                        // Logged after content is set, so missing views throw
                                        // before the display event.
                                        Analytics.logEvent("upgrade_dialog_display");
                                        // 280 dp converted to pixels by DisplayUtils, so the width
                                        // follows screen density rather than screen width.
                                        int upgradeWidth = DisplayUtils.dpToPx(280.0F);
                                        Window upgradeWindow = this.getWindow();
                                        upgradeWindow.setBackgroundDrawableResource(android.R.color.transparent);
                                        WindowManager.LayoutParams upgradeParams = upgradeWindow.getAttributes();
                                        upgradeParams.gravity = Gravity.CENTER;
                                        upgradeParams.width = upgradeWidth;
                                        upgradeParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                        upgradeWindow.setAttributes(upgradeParams);
                                        // Outside touches are ignored but the dialog remains
                                        // cancelable, so back cancels it and onBackPressed logs
                                        // close for variant 3.
                                        this.setCanceledOnTouchOutside(false);
                                        ((DialogUpgradeBinding) this.binding).bgUpgrade.setOnClickListener(
                                            new UpgradeClickListener(this, 0)
                                        );
                                        ((DialogUpgradeBinding) this.binding).ivClose.setOnClickListener(
                                            new UpgradeClickListener(this, 1)
                                        );
                                        // Listeners above: the whole bg_upgrade area sends action
                                        // 0 and the close icon action 1 to UpgradeClickListener.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                String missingUpgradeId = upgradeLayout.getResources().getResourceName(upgradeId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingUpgradeId));
        }
    }

    /**
     * super.onBackPressed runs first in every case, cancelling only if the dialog is cancelable;
     * variants 1, 2 and 3 then log their click event, while 0 and other values log nothing.
     */
    @Override
    public void onBackPressed() {
        switch (variant) {
            case 1:
                super.onBackPressed();
                Analytics.logEvent("map_style_dialog_click", "close");
                break;
            case 2:
                super.onBackPressed();
                // Logged even though variant 2 is not cancelable, so this records a back press
                // that left the dialog open.
                Analytics.logEvent("subscribe_retain_page_click", "back");
                break;
            case 3:
                super.onBackPressed();
                // Only variant 3 logs here; upgrade dialogs built with other values fall to
                // default.
                Analytics.logEvent("upgrade_dialog_click", "close");
                break;
            default:
                super.onBackPressed();
                break;
        }
    }
}
