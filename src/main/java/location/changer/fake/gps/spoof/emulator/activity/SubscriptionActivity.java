/*
 * The subscription paywall. init shows three loading cards and registers this page as the Observer
 * of the billing product details. Each onChanged call rebuilds prices from the last pricing phase
 * of every offer, and refresh turns prices into cards with a discount measured against the first
 * plan's weekly cost. A card tap maps back to a price by index into selectedPrice, which
 * startPurchase sends to a billing-flow coroutine. The retain dialog shown on back is limited by
 * the static showCount, and state 1 makes refresh select the best-value card.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.billing.pay.db.AugmentedSkuDetails;
import com.billing.pay.db.PriceDetails;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.billing.LifecycleLauncher;
import app.billing.Services;
import app.billing.pay.LaunchBillingFlow;
import app.callbacks2.ActivityDismissListener;
import app.callbacks2.SubscriptionBillingListener;
import app.callbacks2.SubscriptionClickListener;
import app.callbacks2.SubscriptionHolder;
import app.mock.core.MockDelegate;
import app.snapshot.SnapshotDispatcher;
import app.task.ActivityUtils;
import app.update.PromoDialog;
import billing.SubscriptionListener;
import dialog.listener.LoadingDialog;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import library.version.ComponentHolder;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.adapter.SubscriptionAdapter;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.bean.SubscriptionBean;
import location.changer.fake.gps.spoof.emulator.databinding.ActivitySubscriptionBinding;

/**
 * The paywall: the plans with the prices the billing chain gets (a loading state until it answers),
 * the offer countdown kept across openings, the retain dialog once on back, buy and restore.
 */
public class SubscriptionActivity extends BaseActivity implements SubscriptionListener, Observer {
    /**
     * Static, so the retain dialog shows at most once per process, not once per opening of the
     * page.
     */
    public static int showCount;
    public static boolean playChangeLocationAnim;
    public static boolean subscribed;
    public static int requestCode;

    public ActivitySubscriptionBinding binding;
    public final SubscriptionAdapter adapter = new SubscriptionAdapter();
    /** The plans' recurring prices in the store's order, and the one whose card is selected. */
    public final List<PriceDetails> prices = new ArrayList<>();
    /**
     * The first three prices by position, or null where fewer exist.
     */
    public PriceDetails firstPrice, secondPrice, thirdPrice, selectedPrice;
    /** The yearly plan's price and its currency, logged once the prices are in. */
    public PriceDetails pricingPhase;
    public String currencyCode;
    /** "from where" the page was opened, or FROM_RETAIN once the retain offer is taken. */
    public String source;
    public boolean fromMockPage;
    /** 1 once the retain offer is taken: the best-value plan is selected. */
    public int state;
    public long remainingMillis;
    public Date remainingDate;
    /**
     * The format is set to UTC in init, so a duration in milliseconds prints as minutes and
     * seconds with no time-zone shift. Example: 90000 ms prints 01:30.
     */
    public final DateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.US);
    public CountDownTimer countDownTimer;
    public PromoDialog retainDialog;
    public Dialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subscription;
    }

    @Override
    public void init() {
        binding = ActivitySubscriptionBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        source = getIntent().getStringExtra("from where");
        // The constant is compared first, so a null source simply gives false.
        fromMockPage = "FROM_UNLOCK_DIALOG".equals(source);
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        binding.ivBack.setOnClickListener(new SubscriptionClickListener(this, 0));
        binding.tvRestore.setOnClickListener(new SubscriptionClickListener(this, 1));
        binding.tvSubscribe.setOnClickListener(new SubscriptionClickListener(this, 2));
        adapter.subscriptionListener = this;
        // loading must be true before refresh runs, so the first build shows three placeholder
        // cards.
        adapter.loading = true;
        refresh(this);
        binding.rvSubscription.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSubscription.setAdapter(adapter);
        Observable.create(new SnapshotDispatcher(this, 15)).subscribeOn(Schedulers.io()).subscribe();
        LifecycleLauncher.observeInScope(this, this);
    }

    /** The product details from the billing chain (null when it has none: the cards keep loading). */
    @Override
    public void onChanged(Object value) {
        // Cleared first, so a repeated delivery replaces the list instead of adding to it.
        prices.clear();
        if (value != null) {
            for (Object item : (List) value) {
                AugmentedSkuDetails details = (AugmentedSkuDetails) item;
                if (details.getMPrices() == null) {
                    continue;
                }
                for (List<PriceDetails> phases : details.getMPrices().values()) {
                    if (phases != null && !phases.isEmpty()) {
                        // Only the last phase of each offer is kept, which is the recurring price
                        // that follows any introductory phases.
                        prices.add(phases.get(phases.size() - 1));
                    }
                }
            }
        }
        firstPrice = prices.size() > 0 ? prices.get(0) : null;
        secondPrice = prices.size() > 1 ? prices.get(1) : null;
        thirdPrice = prices.size() > 2 ? prices.get(2) : null;
        for (PriceDetails price : prices) {
            // When several plans bill yearly, the last one wins.
            if ("P1Y".equals(price.getBillingPeriod())) {
                pricingPhase = price;
                currencyCode = price.getCurrencyCode();
            }
        }
        // With no prices, loading stays true and the three placeholders remain.
        adapter.loading = prices.isEmpty();
        refresh(this);
        if (pricingPhase != null) {
            Observable.create(new ComponentHolder(new SubscriptionHolder(this), 15)).subscribeOn(Schedulers.io()).subscribe();
        }
    }

    @Override
    public void onSubscriptionSelected(SubscriptionBean subscription) {
        int index = adapter.subscriptions.indexOf(subscription);
        // A card that is not found, or that has no price behind it, leaves selectedPrice null, and
        // startPurchase then reports a launch error.
        selectedPrice = index >= 0 && index < prices.size() ? prices.get(index) : null;
    }

    @Override
    public void onBackPressed() {
        // Only a user who is not subscribed sees the retain dialog, and only on the first back
        // press; later presses close the page.
        if (showCount == 0 && !ActivityUtils.isSubscribed(this)) {
            showCount++;
            retainDialog = new PromoDialog(this, 2);
            retainDialog.setOnDismissListener(new ActivityDismissListener(this, 1));
            retainDialog.show();
            return;
        }
        super.onBackPressed();
    }

    /** Runs what a purchase made from the change-location unlock dialog starts. */
    public void startMockLocation(Runnable start) {
        start.run();
    }

    public static void startPurchase(SubscriptionActivity activity) {
        SubscriptionBillingListener listener = new SubscriptionBillingListener(activity);
        // With no plan selected, the error path runs without showing the loading dialog.
        if (activity.selectedPrice == null) {
            listener.onLaunchError(null);
            return;
        }
        activity.progressDialog = new LoadingDialog(activity, activity.getString(R.string.loading));
        activity.progressDialog.show();
        // The billing flow starts on the main dispatcher in the Services.instance scope, for the
        // selected product id as type "subs".
        kotlinx.coroutines.BuildersKt.launch(Services.instance, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                new LaunchBillingFlow(activity, activity.selectedPrice.getProductId(), "subs", null, null, 0, listener, null));
    }

    public static void updateState(SubscriptionActivity activity, int state) {
        activity.state = state;
    }

    /** Rebuilds the cards from the prices (or one per plan while loading) and selects one. */
    public static void refresh(SubscriptionActivity activity) {
        ArrayList<SubscriptionBean> cards = new ArrayList<>();
        // Example: while loading with no prices, count is 3 and every card is a placeholder; once
        // two prices are loaded, count is 2.
        int count = Math.max(activity.prices.size(), activity.adapter.loading ? 3 : 0);
        // The first plan's cost per week in micros. Example: 10,000,000 micros monthly gives
        // 10,000,000 / (52/12) ≈ 2,307,692.
        double firstPerWeek = activity.prices.isEmpty() ? 0 : activity.prices.get(0).getAmountMicros() / weeks(activity.prices.get(0));
        int selected = 0;
        int best = 0;
        for (int i = 0; i < count; i++) {
            PriceDetails price = i < activity.prices.size() ? activity.prices.get(i) : null;
            int discount = 0;
            if (price != null && firstPerWeek > 0) {
                // Example continued: a yearly 52,000,000 costs 1,000,000 a week, so the discount
                // is round(100 − 1,000,000 / 2,307,692 × 100) = 57.
                discount = (int) Math.round(100 - price.getAmountMicros() / weeks(price) / firstPerWeek * 100);
                if (discount > best) {
                    best = discount;
                    // Selection moves to the best discount only when state is 1, otherwise it
                    // stays on the first card; ties keep the earlier card.
                    selected = activity.state == 1 ? i : selected;
                }
            }
            // Placeholders get an empty price, and a plan dearer per week than the first one shows
            // a discount of 0 rather than a negative number.
            cards.add(new SubscriptionBean(price == null ? "" : price.getPrice(), activity.getString(label(price, i)), Math.max(discount, 0)));
        }
        if (!cards.isEmpty()) {
            cards.get(selected).setSelected(true);
        }
        activity.adapter.subscriptions = cards;
        // selectedPrice always follows the card marked here and stays null while only placeholders
        // are shown.
        activity.selectedPrice = selected < activity.prices.size() ? activity.prices.get(selected) : null;
        activity.adapter.notifyDataSetChanged();
    }

    private static double weeks(PriceDetails price) {
        String period = price.getBillingPeriod();
        // Any period other than P1Y or P1M is costed as 13 weeks.
        return "P1Y".equals(period) ? 52.0 : "P1M".equals(period) ? 52.0 / 12 : 13.0;
    }

    private static int label(PriceDetails price, int index) {
        String period = price == null ? null : price.getBillingPeriod();
        // Placeholders are labelled by position: 0 quarter, 1 month, 2 year. A priced plan with an
        // unknown period is labelled quarter.
        if ("P1Y".equals(period) || (period == null && index == 2)) {
            return R.string.plan_year;
        }
        return "P1M".equals(period) || (period == null && index == 1) ? R.string.plan_month : R.string.plan_quarter;
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            // Cancelling stops ticks from reaching views after the page is destroyed.
            countDownTimer.cancel();
        }
        Observable.create(new MockDelegate(this, 19)).subscribeOn(Schedulers.io()).subscribe();
        super.onDestroy();
    }
}
