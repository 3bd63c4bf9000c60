/*
 * Relays billing callbacks to a per-session delegate and an optional consumable listener, and
 * keeps the last purchase in preferences. startSession clears the previous session, stores the
 * current process id and marks the manager ready. PurchaseUtils.isMainProcess later compares that
 * stored id with the running process, so callbacks in any other process only reset and persist
 * data. Saved purchases are kept as original JSON plus signature, with a per-order boolean, so a
 * later end callback with no purchase can rebuild it and recover its consume flag. reset drops the
 * delegate and the ready flag.
 */
package app.lifecycle;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.billing.pay.ByteStringHelper;

import prefs.PrefsStore;

import billing.BillingFlow;

import billing.listener.BillingUpdateListener;

import billing.listener.ConsumableListener;

import crypto.XorCipher;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.UiThread;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PurchaseManager implements BillingUpdateListener, ConsumableListener {
    /**
     * Assigned by startSession and set back to null by reset, so it is non-null only during a
     * session.
     */
    public BillingUpdateListener delegate;
    public BillingFlow flow;
    /**
     * True from startSession until the next reset; shouldRefreshProducts reports it.
     */
    public final AtomicBoolean ready;
    public final Application application;
    /**
     * PrefsStore keys for the last saved purchase's original JSON and signature; savePurchase
     * writes them and onPurchasesUpdatedEnd reads and then empties them.
     */
    public final String originalJsonKey;
    public final String signatureKey;
    public final List<String> inAppSkus;
    public final List<String> skus;
    public final List<String> subscriptionSkus;
    /**
     * May be null, since the constructor does not check it; every use below tests for null first.
     */
    public final ConsumableListener consumableListener;

    public PurchaseManager(Application application, ConsumableListener consumableListener, List<String> subscriptionSkus, List<String> inAppSkus, List<String> skus) {
        Intrinsics.checkNotNullParameter(application, ByteStringHelper.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(subscriptionSkus, ByteStringHelper.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(inAppSkus, ByteStringHelper.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(skus, ByteStringHelper.decode(new byte[]{}, new byte[]{}));
        this.application = application;
        this.consumableListener = consumableListener;
        this.subscriptionSkus = subscriptionSkus;
        this.inAppSkus = inAppSkus;
        this.skus = skus;
        this.originalJsonKey = ByteStringHelper.decode(new byte[]{}, new byte[]{});
        this.signatureKey = ByteStringHelper.decode(new byte[]{}, new byte[]{});
        this.ready = new AtomicBoolean(false);
    }

    /**
     * reset runs first so a delegate left over from an earlier session is dropped before the new
     * one is stored.
     */
    public final synchronized void startSession(BillingUpdateListener delegate) {
        reset();
        PurchaseUtils.getLogger().logDebug(XorCipher.xorDecode(new byte[]{}, new byte[]{}));

        PurchaseUtils.getLogger().logDebug(XorCipher.xorDecode(new byte[]{}, new byte[]{}) + android.os.Process.myPid());
        String pidKey = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        // Mode 4 is Context.MODE_MULTI_PROCESS, and commit writes synchronously, so the id is
        // stored before the session is marked ready and other processes can compare against it.
        application.getSharedPreferences(PurchaseConstants.prefsFileName, 4).edit().putInt(pidKey, android.os.Process.myPid()).commit();

        ready.set(true);
        this.delegate = delegate;
    }

    public final Application getApplication() {
        return application;
    }

    public final BillingUpdateListener getDelegate() {
        PurchaseUtils.getLogger().logDebug(XorCipher.xorDecode(new byte[]{}, new byte[]{}) + delegate);
        return delegate;
    }

    // BillingPayClient reads the in-app list as the consumable products.
    public final List<String> getConsumableSkus() {
        return this.inAppSkus;
    }

    public final List<String> getInAppSkus() {
        return this.inAppSkus;
    }

    public final List<String> getSkus() {
        return this.skus;
    }

    public final List<String> getSubscriptionSkus() {
        return this.subscriptionSkus;
    }

    public final boolean isReady() {
        return this.ready.get();
    }

    @Override
    public void onConsumable(Purchase purchase) {
        PurchaseUtils.getLogger().logDebug(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        // Copied to a local before the null test, as in the other listener calls below.
        ConsumableListener listener = this.consumableListener;
        if (listener != null) {
            listener.onConsumable(purchase);
        }
    }

    @Override
    public void onLaunchError(String it) {
        // Only checks the argument; launch errors reach the delegate through reportLaunchError
        // instead.
        Intrinsics.checkNotNullParameter(it, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    @UiThread
    public void onPurchasesUpdatedEnd(boolean consume, Purchase purchase) {
        try {
            boolean purchaseFound = false;
            PurchaseUtils.getLogger().logDebug(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
            // Outside the recorded process the session is cleared and the purchase is only
            // persisted, with no listener called. The stored JSON and signature survive because
            // this return skips the clearing at the end.
            if (!PurchaseUtils.isMainProcess(application)) {
                PurchaseUtils.getLogger().logDebug(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
                reset();
                this.savePurchase(consume, purchase);
                return;
            }
            PurchaseUtils.getLogger().logDebug(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
            if (purchase != null) {
                // Saved before any listener runs, so the data is already stored if a listener
                // throws.
                this.savePurchase(consume, purchase);
                BillingUpdateListener delegate = this.getDelegate();
                if (delegate != null) {
                    delegate.onPurchasesUpdatedEnd(consume, purchase);
                } else if (consume) {
                    ConsumableListener listener = this.consumableListener;
                    if (listener != null) {
                        listener.onConsumable(purchase);
                    }
                } else {
                    PurchaseUtils.getLogger().logInfo(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
                }
            } else {
                // A null purchase means the saved one is restored, which needs both JSON and
                // signature non-empty. For example, stored JSON with an empty signature leaves
                // purchase null, so the order id is null and purchaseFound stays false.
                String obj = PrefsStore.readValue(this.application, this.originalJsonKey, "");
                String obj2 = PrefsStore.readValue(this.application, this.signatureKey, "");
                Intrinsics.checkNotNull(obj);
                if (obj.length() > 0) {
                    Intrinsics.checkNotNull(obj2);
                    purchase = obj2.length() > 0 ? new Purchase(obj, obj2) : null;
                } else {
                    purchase = null;
                }
                PurchaseUtils.getLogger().logDebug(XorCipher.xorDecode(new byte[]{}, new byte[]{}) + purchase);
                String orderId = purchase == null ? null : purchase.getOrderId();
                if (orderId != null && orderId.length() != 0) {
                    Context context = this.application;
                    String orderId2 = purchase == null ? null : purchase.getOrderId();
                    Intrinsics.checkNotNull(orderId2);
                    // The flag written by savePurchase under the order id; a missing key counts as
                    // false.
                    SharedPreferences sp = context.getSharedPreferences(PrefsStore.prefsName, 0);
                    if (sp.contains(orderId2)) {
                        purchaseFound = sp.getBoolean(orderId2, false);
                    }
                }
                BillingUpdateListener delegate2 = this.getDelegate();
                if (delegate2 != null) {
                    // The delegate gets the restored consume flag in place of the incoming one.
                    delegate2.onPurchasesUpdatedEnd(purchaseFound, purchase);
                } else if (purchaseFound) {
                    ConsumableListener listener2 = this.consumableListener;
                    if (listener2 != null) {
                        listener2.onConsumable(purchase);
                    }
                } else {
                    PurchaseUtils.getLogger().logInfo(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
                }
            }
            // After delivery the session ends and the saved JSON and signature are emptied so the
            // same purchase is not restored again; the per-order flag remains.
            reset();
            PrefsStore.writeValue(this.application, this.originalJsonKey, "");
            PrefsStore.writeValue(this.application, this.signatureKey, "");
        } catch (Throwable thrown) {
            // The original throwable is rethrown unchanged, checked or not.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    @UiThread
    public void onPurchasesUpdatedStart() {
        // Outside the recorded process this only logs and, unlike the end callback, does not
        // reset.
        if (!PurchaseUtils.isMainProcess(application)) {
            PurchaseUtils.getLogger().logDebug(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
            return;
        }

        PurchaseUtils.getLogger().logDebug(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        BillingUpdateListener delegate = this.getDelegate();
        if (delegate != null) {
            delegate.onPurchasesUpdatedStart();
        }
    }

    /**
     * The result depends only on the process check: 0 outside the recorded process, 2 inside it.
     */
    public final int getResponseState(Purchase purchase) {
        if (!PurchaseUtils.isMainProcess(application)) {
            PurchaseUtils.getLogger().logDebug(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
            return 0;
        }
        return 2;
    }

    public final void processPurchase(Purchase purchase) {
        if (!PurchaseUtils.isMainProcess(application)) {
            PurchaseUtils.getLogger().logDebug(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Synchronized with startSession, so the delegate and the ready flag are always changed
     * together.
     */
    public final synchronized void reset() {
        PurchaseUtils.getLogger().logDebug(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        this.delegate = null;
        this.ready.set(false);
    }

    /**
     * In another process the session is only cleared; the delegate is not told.
     */
    public final synchronized void reportLaunchError(String message, BillingResult result) {
        if (!PurchaseUtils.isMainProcess(application)) {
            PurchaseUtils.getLogger().logDebug(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
            reset();
            return;
        }

        StringBuilder message2 = new StringBuilder();
        // A null result appends the text "null" for both the response code and the debug message.
        message2.append(XorCipher.xorDecode(new byte[]{}, new byte[]{})).append(message).append(XorCipher.xorDecode(new byte[]{}, new byte[]{})).append(result == null ? null : Integer.valueOf(result.getResponseCode())).append(XorCipher.xorDecode(new byte[]{}, new byte[]{})).append(result == null ? null : result.getDebugMessage()).append("");
        // trimIndent removes common leading indentation and blank first and last lines from the
        // built text.
        String mesage = StringsKt.trimIndent(message2.toString());
        PurchaseUtils.getLogger().logError(mesage);
        PurchaseUtils.getLogger().logDebug(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        BillingUpdateListener delegate = this.getDelegate();
        if (delegate != null) {
            // The delegate receives the same trimmed text that was logged, and reset follows, so
            // each reported error ends the session.
            delegate.onLaunchError(mesage);
        }
        reset();
    }

    public final void savePurchase(boolean success, Purchase purchase) {
        // A null purchase is ignored and nothing is written.
        if (purchase != null) {
            PrefsStore.writeValue(application, originalJsonKey, purchase.getOriginalJson());
            PrefsStore.writeValue(application, signatureKey, purchase.getSignature());
            String orderId = purchase == null ? null : purchase.getOrderId();
            // The consume flag is stored only for a non-empty order id. With an empty one, the
            // JSON and signature are still saved, but a later restore finds no flag and reports
            // false.
            if (orderId != null && orderId.length() != 0) {
                Context context = this.application;
                String orderId2 = purchase.getOrderId();
                Intrinsics.checkNotNull(orderId2);
                // commit writes synchronously, so the flag is stored before the caller goes on to
                // notify anyone.
                context.getSharedPreferences(PrefsStore.prefsName, 0).edit().putBoolean(orderId2, success).commit();
            }
        }
    }

    // The names PurchaseUpdateContinuation and the purchase coroutines call, handing on to the ones above.
    public final void onPurchasesUpdatedFailed(String message, BillingResult result) {
        reportLaunchError(message, result);
    }

    public final List<String> getSubscriptionProductIds() {
        return getSubscriptionSkus();
    }

    public final List<String> getInAppProductIds() {
        // Returns the plain skus list, while getConsumableProductIds returns the in-app list.
        return getSkus();
    }

    public final List<String> getConsumableProductIds() {
        return getConsumableSkus();
    }

    // A purchase launched in this session (startSession) logs its price once it went through.
    public final boolean shouldRefreshProducts() {
        return isReady();
    }

    public final Application getRefreshProducts() {
        // Returns the application itself, not a product list.
        return getApplication();
    }

    public final int checkPurchase(Purchase purchase) {
        return getResponseState(purchase);
    }

    public final void finishPurchase(Purchase purchase) {
        processPurchase(purchase);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write the call as a throw statement, and
        // the method never returns.
        throw (T) thrown;
    }
}
