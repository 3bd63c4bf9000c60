/*
 * Hosts the app's home screen: it binds the main and drawer views, moves the top panel down on
 * screens with a display cutout, logs analytics, loads a banner ad and switches the layout between
 * a free look and a subscriber look. init assigns adContainer and iv_ad before it calls
 * refreshFreeUi, and refreshVipUi hides both, so any UI refresh must come after init. Taps go
 * through onViewClicked, which opens other screens either directly or by passing a task to the
 * interstitial helper. An EventBus subscription, registered in init and dropped in onDestroy, lets
 * other code switch the screen to the subscriber look.
 */
package location.changer.fake.gps.spoof.emulator;

import action.ChangeLocationTask;
import action.MyLocationTask;

import adapter.TaggedDelegate;

import ads.MultiAdapter;

import analytics.Analytics;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import listeners.BannerAdListener;

import butterknife.BindView;
import butterknife.OnClick;

import callback.ShowListener;

import com.airbnb.lottie.LottieAnimationView;

import developer.DeveloperSettings;

import dialog.listener.PermissionDialog;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import app.update.DismissListener;

import loader.WindowInsetsListener;

import location.changer.fake.gps.spoof.emulator.activity.FavoritesActivity;
import location.changer.fake.gps.spoof.emulator.activity.HistoryActivity;
import location.changer.fake.gps.spoof.emulator.activity.HowToUseActivity;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.databinding.NativeAdMainBinding;
import location.changer.fake.gps.spoof.emulator.view.GradientTextView;

import app.mock.core.MockDelegate;

import ads.AdObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.schedulers.Schedulers;

import app.support.AppUtils;

import io.reactivex.Observable;

import app.ui.ClickHandler;
import app.ui.MainActionHandler;
import app.ui.MainDrawerListener;

import app.task.ActivityUtils;
import utils.DisplayUtils;

import widget.PrivacyPolicyView;

public class MainActivity extends BaseActivity {

    @BindView(R.id.bg_change_location)
    View bgChangeLocation;
    /**
     * Static and volatile, so a write made on any thread is seen by reads on every other thread.
     */
    public static volatile boolean sAppVisible = false;
    @BindView(R.id.iv_light_switch)
    ImageView ivLightSwitch;

    @BindView(R.id.cl_slide)
    View clSlide;
    @BindView(R.id.tv_upgrade)
    TextView tvUpgrade;
    @BindView(R.id.tv_main_brand)
    TextView tvMainBrand;
    @BindView(R.id.lottie_vip)
    Group lottieVip;
    @BindView(R.id.group_brand_vip)
    Group groupBrandVip;
    @BindView(R.id.group_card_vip)
    Group groupCardVip;
    @BindView(R.id.group_card)
    Group groupCard;
    @BindView(R.id.iv_side_bg)
    ImageView ivSideBg;
    @BindView(R.id.iv_map)
    ImageView ivMap;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.lottie_change_location)
    LottieAnimationView lottieChangeLocation;
    @BindView(R.id.tv_brand)
    GradientTextView tvBrand;

    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    public long lastBackPressTime;
    /**
     * Set from the launching intent in init and from each new intent in onNewIntent. When true,
     * the subscription screen opens on top of this one.
     */
    public boolean fromNotification = false;
    public boolean drawerOpen = false;
    /**
     * Set to true when the change-location button is tapped, just before the interstitial request.
     */
    public boolean changeLocationClicked = false;
    public ViewGroup adContainer;
    public PermissionDialog feedbackDialog;
    public View iv_ad;
    /**
     * Read from the launching intent together with fromBack. If either is true, the permission
     * check in init is skipped for free users.
     */
    public boolean switchTheme = false;
    public boolean fromBack = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main_old;
    }

    @Override
    public final void init() {
        // Resets the subscription screen's static counter each time this screen is built.
        SubscriptionActivity.showCount = 0;
        switchTheme = false;
        if (getIntent() != null) {
            fromNotification = getIntent().getBooleanExtra("from notification", false);
            switchTheme = getIntent().getBooleanExtra("switch theme", false);
            fromBack = getIntent().getBooleanExtra("from back", false);
        }
        iv_ad = findViewById(R.id.iv_ad);
        // Starts false and becomes true only if the system report or a manufacturer-specific probe
        // finds a cutout.
        boolean has_cut_out = false;
        // notch detection
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getRootWindowInsets returns null while the decor view is not yet attached, so the
            // null checks let the code fall through to the manufacturer checks instead of
            // crashing.
            WindowInsets windowInsets = this.getWindow().getDecorView().getRootWindowInsets();
            if (windowInsets != null) {
                DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                if (displayCutout != null) {
                    List<Rect> rects = displayCutout.getBoundingRects();
                    // A cutout that reports at least one bounding rectangle counts as a notch.
                    has_cut_out = rects.size() > 0;
                }
            }
        }
        // fall back to vendor-specific checks when the system reports no cutout
        if (!has_cut_out) {
            String manufacturer = Build.MANUFACTURER;
            // The manufacturer string is compared without regard to case, and each branch probes
            // that vendor's own API. Any exception from reflection leaves has_cut_out false.
            if (!TextUtils.isEmpty(manufacturer)) {
                if (manufacturer.equalsIgnoreCase("HUAWEI")) {
                    try {
                        Class<?> hwNotchSizeUtil = getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
                        Method get = hwNotchSizeUtil.getMethod("hasNotchInScreen");
                        // The hidden utility method is static, so the class object passed as the
                        // receiver is ignored by invoke.
                        has_cut_out = (boolean) get.invoke(hwNotchSizeUtil);
                    } catch (Exception e) {
                    }
                } else if (manufacturer.equalsIgnoreCase("xiaomi")) {
                    try {
                        Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
                        Method getInt = SystemProperties.getMethod("getInt", String.class, int.class);
                        // Reads an integer system property through reflection with a default of 0,
                        // so a missing property means no notch. Only the value 1 counts as a
                        // notch.
                        int notch = (int) getInt.invoke(SystemProperties, "ro.miui.notch", 0);
                        has_cut_out = notch == 1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (manufacturer.equalsIgnoreCase("oppo") || manufacturer.equalsIgnoreCase("realme")) {
                    // Here no reflection is needed: the check is a plain package-manager feature
                    // query.
                    has_cut_out = this.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
                } else if (manufacturer.equalsIgnoreCase("vivo")) {
                    try {
                        Class<?> FtFeature = Class.forName("android.util.FtFeature");
                        Method isFeatureSupport = FtFeature.getMethod("isFeatureSupport", int.class);
                        // Calls a static feature query through reflection and uses its boolean
                        // result as the notch flag.
                        has_cut_out = (boolean) isFeatureSupport.invoke(FtFeature, 32);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (has_cut_out) {
            // The cast assumes clSlide sits in a FrameLayout. Any other parent type throws
            // ClassCastException here. The top margin is set to the status bar height so the panel
            // clears the cutout.
            ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) clSlide.getLayoutParams();
            layoutParams.setMargins(0, DisplayUtils.statusBarHeight(), 0, 0);
            clSlide.setLayoutParams(layoutParams);
        }
        // Logs the subscription status once per build of the screen, as a yes or no value.
        if (ActivityUtils.isSubscribed(this)) {
            Analytics.logEvent("whether_subscribe_statistics", "yes");
        } else {
            Analytics.logEvent("whether_subscribe_statistics", "no");
        }
        // The event value depends on the application-wide foreground flag.
        if (MyApplication.inForeground) {
            Analytics.logEvent("main_page_display", "with_joystick");
        } else {
            Analytics.logEvent("main_page_display", "without_joystick");
        }
        // The permission check runs only for free users who did not arrive after a theme switch or
        // from a back navigation.
        if (!ActivityUtils.isSubscribed(this) && !switchTheme && !fromBack) {
            MockDelegate callback = new MockDelegate(this, 12);
            // Creates the shared instance lazily with a second null check under the class lock, so
            // two racing threads still end up with a single instance.
            if (MockDelegate.instance == null) {
                synchronized (MockDelegate.class) {
                    if (MockDelegate.instance == null) {
                        MockDelegate.instance = new MockDelegate(0);
                    }
                }
            }
            MockDelegate.instance.checkPermission(mActivity, new MultiAdapter(callback, 13));
        }
        View view_joystick = findViewById(R.id.bg_joystick);
        if (view_joystick != null) {
            view_joystick.setOnClickListener(new ClickHandler(this, 0));
        }
        // Registration is paired with the unregister call in onDestroy. Without that call the bus
        // would keep a reference to a destroyed activity.
        EventBus.getDefault().register(this);
        mDrawerLayout.addDrawerListener(new MainDrawerListener(this));
        // The light-switch icon always starts in its selected state.
        ivLightSwitch.setSelected(true);
        adContainer = findViewById(R.id.ad_container);
        // The banner slot is looked up inside adContainer, not in the whole window.
        ViewGroup ad = adContainer.findViewById(R.id.ad);
        NativeAdMainBinding binding = NativeAdMainBinding.inflate(getLayoutInflater());
        List promoList = AppUtils.pickRandomPromos("VidaTech_FakeGPS_Main_Banner");
        // A random promo list and a freshly inflated native-ad layout go to the listener, which
        // lets the banner call fall back to them.
        AppUtils.loadBannerAd(mActivity, adContainer, ad, "Adaptive_MainPage", new BannerAdListener(new AdObject(binding, promoList), 1));
        // Opens the subscription screen above this one when the launch came from a notification.
        // The rest of the setup has already run, so this screen is ready when the user comes back.
        if (fromNotification) {
            Intent intent = new Intent(this, SubscriptionActivity.class);
            intent.putExtra("from notification", true);
            intent.putExtra("from where", "FROM_NOTIFICATION");
            startActivity(intent);
        }
        // Runs last because refreshVipUi, which this may call, hides adContainer and iv_ad, and
        // both are assigned earlier in this method.
        refreshFreeUi();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void applyWindowInsets() {
        // Insets handling is installed only on API 35 and above. The listener gets both the
        // content root and the slide panel so it can pad them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            View statusBar = findViewById(R.id.main_content);
            View cl = findViewById(R.id.cl_slide);
            ViewCompat.setOnApplyWindowInsetsListener(statusBar, new WindowInsetsListener(16, statusBar, cl));
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A new intent without the extra resets the flag to false, so an old notification
            // launch does not reopen the subscription screen.
            fromNotification = intent.getBooleanExtra("from notification", false);
        }
        if (fromNotification) {
            Intent subscriptionIntent = new Intent(this, SubscriptionActivity.class);
            subscriptionIntent.putExtra("from notification", true);
            subscriptionIntent.putExtra("from where", "FROM_NOTIFICATION");
            startActivity(subscriptionIntent);
        }
        // Refreshes the free or subscriber look, because the subscription state may have changed
        // while the activity stayed alive.
        refreshFreeUi();
    }

    /**
     * Static helper that routes on the activity's current intent. The notification-click extra is
     * checked first, so when both extras are true only the subscription screen opens.
     */
    public static void routeFromIntent(MainActivity activity) {
        if (activity.getIntent() != null) {
            if (activity.getIntent().getBooleanExtra("from notification left click", false)) {
                Intent intent = new Intent(activity.mActivity, SubscriptionActivity.class);
                intent.putExtra("from notification", true);
                intent.putExtra("from where", "FROM_NOTIFICATION");
                activity.startActivity(intent);
            } else if (activity.getIntent().getBooleanExtra("show reward dialog", false)) {
                Intent intent = new Intent(activity, MockLocationActivity.class);
                intent.putExtra("show reward dialog", true);
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The static flag is cleared before the animation plays, so each time it is set the
        // animation runs on only one resume.
        if (SubscriptionActivity.playChangeLocationAnim) {
            SubscriptionActivity.playChangeLocationAnim = false;
            lottieChangeLocation.setVisibility(View.VISIBLE);
            lottieChangeLocation.playAnimation();
        }
    }

    @Override
    public final void onBackPressed() {
        // An open drawer takes priority: back only closes it and never counts toward exiting.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawers();
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            // Exit needs two presses within 2000 ms. For example, a press at 10000 with the last
            // press at 0 gives a gap of 10000, so the toast shows and 10000 is stored. A press at
            // 11500 gives a gap of 1500, so the activity finishes.
            if (currentTimeMillis - lastBackPressTime >= 2000) {
                Toast.makeText(this, R.string.exit_app, Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTimeMillis;
                return;
            }
            super.onBackPressed();
        }
    }

    @OnClick({R.id.iv_menu, R.id.iv_question, R.id.iv_feedback, R.id.bg_change_location, R.id.bg_history, R.id.bg_favorite, R.id.bg_my_location, R.id.iv_ad, R.id.tv_upgrade, R.id.tv_share, R.id.tv_feedback, R.id.tv_privacy_policy, R.id.tv_subscription, R.id.tv_more_our_apps, R.id.tv_developer_options, R.id.iv_card, R.id.iv_close_vip, R.id.lottie_vip, R.id.iv_card_vip})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_card_vip || id == R.id.iv_ad) {
            // Mở màn hình VIP
            openSubscribe("FROM_REMOVE_ADS");
        } else if (id == R.id.iv_close_vip) {
            Analytics.logEvent("main_upgrade_click_enter");
            // Runs the task on an io-scheduler thread. No observer handles results or errors.
            Observable.create(new TaggedDelegate(this, 8)).subscribeOn(Schedulers.io()).subscribe();
            lottieVip.setVisibility(View.GONE);
        } else if (id == R.id.iv_menu) {
            // The local copy holds the state before the toggle. The drawer opens when it was
            // marked closed, and closes otherwise. Closing it by swipe or by back does not update
            // this flag here.
            boolean drawerOpen = this.drawerOpen;
            this.drawerOpen = !drawerOpen;
            if (!drawerOpen) {
                mDrawerLayout.openDrawer(GravityCompat.START);
            } else {
                mDrawerLayout.closeDrawers();
            }
        } else if (id == R.id.iv_question) {
            Analytics.logEvent("main_page_btn_click", "help");
            startActivity(new Intent(MainActivity.this, HowToUseActivity.class));
        } else if (id == R.id.iv_card) {
            Analytics.logEvent("drawer_btn_click", "drawer_upgrade");
            Analytics.logEvent("subscribe_page_display", "drawer_upgrade");
            openSubscribe("FROM_REMOVE_ADS");
        } else if (id == R.id.lottie_vip) {
            Analytics.logEvent("main_upgrade_click_enter");
            Analytics.logEvent("main_page_btn_click", "main_upgrade");
            Analytics.logEvent("subscribe_page_display", "main_upgrade");
            openSubscribe("FROM_MAIN_BOTTOM");
        } else if (id == R.id.bg_change_location) {
            Analytics.logEvent("main_page_btn_click", "change_location");
            changeLocationClicked = true;
            // The follow-up task goes to the interstitial helper instead of opening the location
            // screen directly from here.
            AppUtils.showInterstitial(mActivity, "Inter_Main", new ChangeLocationTask(this, 9));
        } else if (id == R.id.tv_upgrade) {
            Analytics.logEvent("drawer_btn_click", "drawer_upgrade");
            Analytics.logEvent("subscribe_page_display", "drawer_upgrade");
            openSubscribe("FROM_REMOVE_ADS");
        } else if (id == R.id.bg_favorite) {
            Analytics.logEvent("main_page_btn_click", "favorite");
            Intent intent = new Intent(MainActivity.this, FavoritesActivity.class);
            // The intent is built now but handed to the handler given to the interstitial call,
            // not started here. The handler's last argument differs between the favorites and
            // history branches.
            AppUtils.showInterstitial(mActivity, "Inter_Main", new MainActionHandler(this, intent, 1));
        } else if (id == R.id.bg_history) {
            Analytics.logEvent("main_page_btn_click", "history");
            Intent intent = new Intent(MainActivity.this, HistoryActivity.class);
            AppUtils.showInterstitial(mActivity, "Inter_Main", new MainActionHandler(this, intent, 0));
        } else if (id == R.id.bg_my_location) {
            Analytics.logEvent("my_location_loading_dialog_display");
            Analytics.logEvent("main_page_btn_click", "my_location");
            AppUtils.showInterstitial(mActivity, "Inter_Main", new MyLocationTask(this, 12));
        } else if (id == R.id.iv_feedback) {
            // The same dialog class opens from the toolbar and from the drawer, with a different
            // second argument; the drawer path also closes the drawer first.
            new PermissionDialog(this, 0, 2).show();
            Analytics.logEvent("main_page_btn_click", "feedback");
        } else if (id == R.id.tv_share) {
            Analytics.logEvent("drawer_btn_click", "share");
            String shareText = getString(R.string.share_app_text);
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Add data to the intent, the receiving app will decide
                // what to do with it.
                intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                // The share body is the localized share text followed by a store page address
                // built from this app's package name.
                intent.putExtra(Intent.EXTRA_TEXT, "\n" + shareText + "\n\n"
                        + "https://play.google.com/store/apps/details?id=" + getPackageName() + " \n\n");
                // createChooser makes the system show the app picker each time. Any exception
                // during the share is caught and printed.
                startActivity(Intent.createChooser(intent, "Share to"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.tv_feedback) {
            Analytics.logEvent("drawer_btn_click", "feedback");
            mDrawerLayout.closeDrawers();
            new PermissionDialog(this, 2, 2).show();
        } else if (id == R.id.tv_privacy_policy) {
            Analytics.logEvent("drawer_btn_click", "privacy_policy");
            Context context;
            // Below API 23 the web view gets a context built from a fresh default Configuration.
            // From API 23 on, the activity itself is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                context = createConfigurationContext(new Configuration());
            } else {
                context = this;
            }
            View webView = new PrivacyPolicyView(context);
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.customView(webView, false);
            builder.positiveText(R.string.sdk_close);
            // The show and dismiss listeners both receive the policy view, so they can act on it
            // when the dialog opens and closes.
            builder.showListener(new ShowListener(webView, 3));
            builder.dismissListener(new DismissListener(webView, 2));
            // The dialog can close only through its positive button, because back and outside taps
            // are both disabled.
            builder.cancelable(false);
            builder.canceledOnTouchOutside(false);
            MaterialDialog dialog = builder.build();
            TextView titleView = dialog.getTitleView();
            // getTitleView is called after build and before show. The title is forced to black on
            // a white window background.
            titleView.setTextColor(Color.BLACK);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            dialog.show();
        } else if (id == R.id.tv_subscription) {
            Analytics.logEvent("drawer_btn_click", "subscribe");
            Analytics.logEvent("subscribe_page_display", "drawer");
            Intent intent = new Intent(this, SubscriptionActivity.class);
            intent.putExtra("from where", "FROM_DRAWER");
            startActivity(intent);
        } else if (id == R.id.tv_more_our_apps) {
            Analytics.logEvent("drawer_btn_click", "more_our_apps");
            try {
                // Opens a store search through the market scheme. If no app handles it, a toast
                // says the store is not installed.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExampleStudio")));
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(this, getString(R.string.sdk_play_uninstalled), Toast.LENGTH_LONG).show();
            } catch (NullPointerException e) {

            }
        } else if (id == R.id.tv_developer_options) {
            Analytics.logEvent("drawer_btn_click", "developer_options");
            // The global developer-settings flag is read with a default of 0, so a missing value
            // is handled like disabled. Only 1 opens the developer options directly.
            int devSettingEnable = Settings.Secure.getInt(getContentResolver(),
                    Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
            if (devSettingEnable == 1) {
                DeveloperSettings.getInstance().openDeveloperOptions(this);
            } else {
                Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
                // When developer options are off, the general settings screen opens instead, with
                // request code 200.
                startActivityForResult(settingsIntent, 200);
            }
        }
    }

    /**
     * Chooses the look from the subscription state: free users get the standard images and card
     * group, and subscribers are sent to refreshVipUi.
     */
    public final void refreshFreeUi() {
        if (!ActivityUtils.isSubscribed(this)) {
            ivSideBg.setImageResource(R.mipmap.ic_side_top_bg);
            // A layout listener is attached to the brand text, so its work waits for the next
            // layout pass.
            tvBrand.getViewTreeObserver().addOnGlobalLayoutListener(new BrandLayoutListener(this));
            groupCardVip.setVisibility(View.GONE);
            groupCard.setVisibility(View.VISIBLE);
            groupBrandVip.setVisibility(View.GONE);
            tvMainBrand.setVisibility(View.VISIBLE);
            ivMap.setImageResource(R.mipmap.ic_main_map);
            bgChangeLocation.setBackgroundResource(R.drawable.bg_blue_r10);
            // Runs the free-user task on an io-scheduler thread with no observer.
            Observable.create(new MultiAdapter(this, 9)).subscribeOn(Schedulers.io()).subscribe();
        } else {
            refreshVipUi();
        }
    }

    /**
     * The two analytics events are logged on every call, and only the source tag in the intent
     * changes between callers.
     */
    public final void openSubscribe(String where) {
        Analytics.logEvent("main_page_btn_click", "remove_ads");
        Analytics.logEvent("subscribe_page_display", "remove_ads");
        Intent intent = new Intent(this, SubscriptionActivity.class);
        intent.putExtra("from where", where);
        startActivity(intent);
    }

    /**
     * Hides the ads and shows the subscriber images and groups. The free card group is set
     * INVISIBLE, not GONE, so it still takes up its layout space.
     */
    public final void refreshVipUi() {
        adContainer.setVisibility(View.GONE);
        iv_ad.setVisibility(View.GONE);
        ivSideBg.setImageResource(R.mipmap.ic_side_top_bg_vip);
        tvBrand.setVipStyle();
        groupCardVip.setVisibility(View.VISIBLE);
        groupCard.setVisibility(View.INVISIBLE);
        groupBrandVip.setVisibility(View.VISIBLE);
        tvMainBrand.setVisibility(View.INVISIBLE);
        lottieVip.setVisibility(View.GONE);
        ivMap.setImageResource(R.mipmap.ic_main_map_vip);
        bgChangeLocation.setBackgroundResource(R.mipmap.ic_main_change_vip);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(Map<String, String> events) {
        if (events.containsKey("refreshVIP")) {
            refreshVipUi();
        }
    }
}
