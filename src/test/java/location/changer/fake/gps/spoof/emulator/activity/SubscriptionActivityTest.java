/*
 * Tests the subscription page, opened through MainActivity's drawer, against the billing client
 * stub, with the IO scheduler set to trampoline so Rx IO work runs in place on the calling thread.
 * The stub's TestStore decides which products and purchases exist, and tearDown empties it. The
 * billing chain runs on background threads, so await alternates main-looper idling with 1 ms
 * pauses until a condition holds or 30 s pass. setUp zeroes the static showCount, which the retain
 * test shows decides whether back offers the retain dialog.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient.TestStore;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import app.billing.Services;
import app.billing.pay.BillingPayClient;
import app.task.ActivityUtils;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.R;

/** The paywall and the billing chain, on the billing stand-in (unpaid unless a test fills its TestStore). */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        SubscriptionActivity.showCount = 0;
        // the billing chain starts in the background: its first connection, queries and event collector
        BillingPayClient client = Services.instance.billingDelegate;
        // Waits until the event collector has subscribed to eventFlow, no event is pending and the
        // mutex is free, so the background start has settled before a test acts.
        await(() -> (Integer) client.eventFlow.getSubscriptionCount().getValue() > 0 && client.eventFlow.getValue() == null
                && !client.mutex.isLocked());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        // Clears products, purchases and nextPurchase so nothing a test put in reaches the next
        // one.
        TestStore.reset();
    }

    /** Runs the main thread's work until the billing coroutines, on background threads, have answered (at most 30 s). */
    private static void await(BooleanSupplier done) {
        // 30_000_000_000 ns is the 30 s limit; nanoTime only moves forward, so a clock change
        // cannot stretch or cut the wait.
        long deadline = System.nanoTime() + 30_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            // A 1 ms pause between rounds gives the background threads time to answer instead of
            // spinning.
            LockSupport.parkNanos(1_000_000L);
        }
        // Checked once more after the loop, so a timeout fails with the condition false while a
        // condition met right at the deadline still passes.
        assertTrue(done.getAsBoolean());
    }

    private static ActivityController<SubscriptionActivity> open(Intent intent) {
        ActivityController<SubscriptionActivity> page = Robolectric.buildActivity(SubscriptionActivity.class, intent).setup();
        // Runs what the page posted to the main looper while being created.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static Intent fromDrawer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click only records the started intent on MainActivity's shadow; the test then opens
        // the page from that intent itself.
        main.findViewById(R.id.tv_subscription).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static void giveProducts() throws Exception {
        // A yearly product at $29.99 (29,990,000 micros) and a monthly one at $4.99.
        TestStore.skuDetails.add(new SkuDetails("{\"productId\":\"premium_yearly_t1\",\"price\":\"$29.99\","
                + "\"price_amount_micros\":29990000,\"price_currency_code\":\"USD\",\"introductoryPricePeriod\":\"P1Y\"}"));
        TestStore.skuDetails.add(new SkuDetails("{\"productId\":\"premium_monthly_t1\",\"price\":\"$4.99\","
                + "\"price_amount_micros\":4990000,\"price_currency_code\":\"USD\",\"introductoryPricePeriod\":\"P1M\"}"));
    }

    private static String text(SubscriptionActivity page, int card, int view) {
        page.binding.rvSubscription.measure(0, 0);
        // The list is laid out in a 1080x1920 box so findViewByPosition finds the card.
        page.binding.rvSubscription.layout(0, 0, 1080, 1920);
        View item = page.binding.rvSubscription.getLayoutManager().findViewByPosition(card);
        return ((android.widget.TextView) item.findViewById(view)).getText().toString();
    }

    @Test
    public void opensFromTheDrawerLoadingWithItsCountdownKeptAcrossOpenings() {
        Intent intent = fromDrawer();
        assertEquals(SubscriptionActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SubscriptionActivity> page = open(intent);
        SubscriptionActivity activity = page.get();
        await(() -> activity.binding.tvCountdown.getText().length() > 0);
        // the store has no products: the three plan cards keep loading
        assertTrue(activity.adapter.loading);
        assertEquals(3, activity.adapter.getItemCount());
        // The countdown starts at 29:59 and, after 10 s of looper time, reads 29:49: it runs on
        // the looper's clock, not the wall clock.
        assertEquals("29:59", activity.binding.tvCountdown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("29:49", activity.binding.tvCountdown.getText().toString());
        page.pause().stop().destroy();

        // A new page after destroy resumes at 29:49, not 29:59, so the remaining time outlives the
        // activity.
        SubscriptionActivity again = open(fromDrawer()).get();
        await(() -> again.binding.tvCountdown.getText().length() > 0);
        assertEquals("29:49", again.binding.tvCountdown.getText().toString());
    }

    @Test
    public void buyingFromTheUnpaidStoreFailsAndLeavesTheUserFreeOnAUsablePage() throws Exception {
        giveProducts();
        SubscriptionActivity activity = open(fromDrawer()).get();
        await(() -> !activity.adapter.loading);
        // nextPurchase is null, so the stub answers USER_CANCELED through a main-looper post; the
        // progress dialog shows until that answer arrives.
        activity.binding.tvSubscribe.performClick();
        assertTrue(activity.progressDialog.isShowing());
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.subscription_failed), ShadowToast.getTextOfLatestToast());
        // cancelled in the store: the loading dialog is gone, so the user can buy again or leave
        assertFalse(activity.progressDialog.isShowing());
        assertFalse(activity.isFinishing());
        assertFalse(ActivityUtils.isSubscribed(activity));
    }

    @Test
    public void storePricesShowAndAStorePurchaseIsRefusedByTheSignatureCheck() throws Exception {
        giveProducts();
        SubscriptionActivity activity = open(fromDrawer()).get();
        await(() -> !activity.adapter.loading);
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("$29.99", text(activity, 0, R.id.tv_price));
        assertEquals("$4.99", text(activity, 1, R.id.tv_price));

        // launchBillingFlow takes nextPurchase, stores it among the purchases and reports OK, so
        // the failure below comes from the app's own check and not from the store.
        TestStore.nextPurchase = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"premium_yearly_t1\","
                + "\"purchaseToken\":\"token\",\"purchaseState\":0,\"acknowledged\":false}", "signature");
        activity.binding.tvSubscribe.performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // the app's public key is a hidden string: its verification refuses the purchase
        assertEquals(activity.getString(R.string.subscription_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.progressDialog.isShowing());
        assertFalse(activity.isFinishing());
        assertFalse(ActivityUtils.isSubscribed(activity));
    }

    @Test
    public void aQuarterlyPlanReadsPerQuarterWithItsDiscountOverThirteenWeeks() throws Exception {
        TestStore.skuDetails.add(new SkuDetails("{\"productId\":\"premium_monthly_t1\",\"price\":\"$4.99\","
                + "\"price_amount_micros\":4990000,\"price_currency_code\":\"USD\",\"introductoryPricePeriod\":\"P1M\"}"));
        TestStore.skuDetails.add(new SkuDetails("{\"productId\":\"premium_quarterly_t1\",\"price\":\"$9.99\","
                + "\"price_amount_micros\":9990000,\"price_currency_code\":\"USD\",\"introductoryPricePeriod\":\"P3M\"}"));
        SubscriptionActivity activity = open(fromDrawer()).get();
        await(() -> !activity.adapter.loading);
        // Card 1 is the quarterly plan, after the monthly one. Per week, 9.99 / 13 ≈ 0.768 against
        // 4.99 / (52 / 12) ≈ 1.152, a ratio of about 0.667, hence -33%.
        assertEquals(activity.getString(R.string.plan_quarter), text(activity, 1, R.id.tv_frequency));
        // $9.99 a quarter (13 weeks) against $4.99 a month (52/12 weeks): a third less a week
        assertEquals("-33%", text(activity, 1, R.id.tv_discount));
    }

    @Test
    public void backShowsTheRetainOfferOnceAcceptTakesItAndCloseLeaves() {
        SubscriptionActivity activity = open(fromDrawer()).get();
        // The first back shows retainDialog instead of finishing.
        activity.onBackPressed();
        Dialog retain = activity.retainDialog;
        assertTrue(retain.isShowing());
        assertFalse(activity.isFinishing());
        retain.findViewById(R.id.tv_get_vip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(retain.isShowing());
        // Accepting the offer sets the page's source to FROM_RETAIN and keeps the page open.
        assertEquals("FROM_RETAIN", activity.source);
        assertFalse(activity.isFinishing());
        // once only: the next back leaves
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // Reset by hand, since the static count still holds the first page's showing and would
        // stop the dialog from appearing.
        SubscriptionActivity.showCount = 0;
        SubscriptionActivity other = open(fromDrawer()).get();
        other.onBackPressed();
        // Closing the dialog instead of accepting it leaves the page.
        other.retainDialog.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.isFinishing());
    }

    @Test
    public void restoringAStoreSubscriptionMakesTheUserVipAndTheMainScreenShowsIt() {
        SubscriptionActivity activity = open(fromDrawer()).get();
        assertFalse(ActivityUtils.isSubscribed(activity));
        // bought on another device: in the store only once the page is open, so no query made while opening finds it first
        TestStore.purchases.add(new Purchase("{\"orderId\":\"GPA.2\",\"productId\":\"premium_yearly_t1\","
                + "\"purchaseToken\":\"token2\",\"purchaseState\":0,\"acknowledged\":true}", "signature"));
        // restore_success is toasted at once on the click; the subscribed state arrives later from
        // the background billing chain, hence the await.
        activity.binding.tvRestore.performClick();
        assertEquals(activity.getString(R.string.restore_success), ShadowToast.getTextOfLatestToast());
        await(() -> ActivityUtils.isSubscribed(activity));

        // A MainActivity created afterwards reads the subscribed state: the VIP card shows and the
        // ad container is gone.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.group_card_vip).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ad_container).getVisibility());
    }
}
