/*
 * Runs in-app purchasing on top of a billing client wrapper and a local product repository. It
 * checks readiness, finds product details (local store first, then the billing service), launches
 * purchase flows and consumes past purchases. Each suspending method takes a ContinuationImpl and
 * returns either its value or COROUTINE_SUSPENDED. It saves its locals and a numbered state in its
 * own continuation object so it can resume where it stopped. launchBillingFlow picks legacy
 * SkuDetails or ProductDetails from the feature check in isSubscriptionSupported, then hands the
 * details to purchaseAndReport. purchaseState, billingDelegate and productRepository must be
 * assigned before the methods that read them run.
 */
package app.billing;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import android.app.Activity;
import android.text.TextUtils;

import app.billing.pay.BillingPayClient;
import app.billing.pay.ByteStringHelper;
import app.billing.pay.CoroutineErrorHandler;
import app.billing.pay.InAppDataFetch;
import app.lifecycle.PurchaseManager;
import app.lifecycle.PurchaseUtils;
import app.billing.verify.PurchaseQuery;
import app.vip.VipManager;

import crypto.XorCipher;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.billing.pay.db.AugmentedSkuDetails;
import com.billing.pay.db.VipStatus;

import config.ConfigItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import billing.listener.BillingUpdateListener;
import billing.listener.VipListener;



import app.net.AppCallbackHolder;

import util.StringUtils;

import kotlin.Unit;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Acts as a CoroutineScope by forwarding to the MainScope held in coroutineScope, so
 * refreshPurchases can launch through this instance. The suspending methods keep no state of their
 * own between calls; each call's progress lives in its continuation object.
 */
public final class BillingManager implements CoroutineScope {
    /**
     * Assigned once in the static initializer and logged by launchBillingFlow, refreshPurchases
     * and queryDetails whenever connected is false.
     */
    public static final String notReadyMessage;
    /**
     * Static, so one instance is created at class load and shared by every BillingManager.
     */
    public static final ConfigItem mutex;
    /**
     * LazyThreadSafetyMode.NONE builds the value through the factory on first access without
     * locking, so concurrent first reads from several threads could build it twice.
     */
    public final Object lazyHolder = LazyKt.lazy(LazyThreadSafetyMode.NONE, ListenerRegistryFactory.FACTORY);
    /**
     * Supplies the tracked sku lists (skus, subscriptionSkus), the session start and launch-error
     * reporting; every access fails when it is unassigned.
     */
    public PurchaseManager purchaseState;
    public AppCallbackHolder dispatcher;
    /**
     * Gate for launchBillingFlow, refreshPurchases and queryDetails: while false they log
     * notReadyMessage and do no billing work.
     */
    public boolean connected;
    /**
     * Wraps the underlying billing client; used for readiness and feature checks, detail queries,
     * purchase launches and consumption.
     */
    public BillingPayClient billingDelegate;
    /**
     * Local store of sku and product details and purchase history, read before the billing service
     * is asked and written after each service query.
     */
    public a.a.a.repository.PurchaseRepository productRepository;
    /**
     * Optional, unlike the other collaborators: every read null-checks it and skips the VIP work
     * when absent instead of failing.
     */
    public VipManager vipState;

    /**
     * Returns the field or fails. When it is null the failure helper runs, and the trailing throw
     * null raises a NullPointerException if the helper returns, so this never yields null.
     */
    public final PurchaseManager getPurchaseState() {
        PurchaseManager pm = this.purchaseState;
        if (pm != null) return pm;
        StringUtils.fail(ByteStringHelper.codec, new byte[]{}, new byte[]{});
        throw null;
    }

    /**
     * Same unassigned-field guard as getPurchaseState. refreshPurchases calls this before
     * launching, so an unset handler fails at the call site rather than inside the coroutine.
     */
    public final CoroutineExceptionHandler getErrorHandler() {
        CoroutineErrorHandler errorHandler = this.errorHandler;
        if (errorHandler != null) return errorHandler;
        StringUtils.fail(ByteStringHelper.codec, new byte[]{}, new byte[]{});
        throw null;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return coroutineScope.getCoroutineContext();
    }

    /**
     * Returns true only when three checks pass in order: the decoded feature name is non-empty,
     * the client is ready, and isFeatureSupported answers with response code 0 (OK). A false
     * result makes launchBillingFlow and enrichSubscriptions use the SkuDetails path.
     */
    public final boolean isSubscriptionSupported() {
        BillingPayClient client = this.billingDelegate;
        if (client == null) {
            StringUtils.fail(ByteStringHelper.codec, new byte[]{}, new byte[]{});
            throw null;
        }
        ByteStringHelper.codec.getClass();
        String type = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        // An empty feature name answers false before the client is touched.
        if (TextUtils.isEmpty(type)) return false;
        // A client that is not ready also reads as unsupported, so callers fall back to the
        // SkuDetails path instead of failing.
        if (!client.billingClient.isReady()) return false;
        BillingResult result = client.billingClient.isFeatureSupported(type);
        return result.getResponseCode() == 0;
    }

    /**
     * Consumes every purchase in the repository's purchase history, one at a time, then removes
     * purchaseState.skus from the repository and finally asks the VIP listener to refresh. State 0
     * is a fresh call, state 1 resumes after a consumePurchase suspension, and state 2 resumes
     * after removeSkus.
     */
    public final Object restorePurchases(ContinuationImpl continuation) {
        IterateContinuation logged;
        setup: {
            // A continuation of this type with the sign bit set is a resume of this same call.
            // Clearing the bit recovers the stored state, for example 0x80000001 becomes 1. Any
            // other continuation is wrapped in a new one, so a fresh call starts at state 0.
            if (continuation instanceof IterateContinuation) {
                logged = (IterateContinuation) continuation;
                int state = logged.resultState;
                if ((state & Integer.MIN_VALUE) != 0) {
                    logged.resultState = state - Integer.MIN_VALUE;
                    break setup;
                }
            }
            logged = new IterateContinuation(this, continuation);
        }
        Object data = logged.data;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = logged.resultState;

        BillingManager owner;
        resume: {
            Iterator iterator;
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        ByteStringHelper.codec.getClass();
                        // Any state other than 0, 1 or 2 means the continuation was resumed
                        // wrongly and is rejected.
                        throw new IllegalStateException(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
                    }
                    owner = logged.stateOwner;
                    // Rethrows a failure delivered by removeSkus, then skips straight to the VIP
                    // refresh.
                    ResultKt.throwOnFailure(data);
                    break resume;
                }
                // Resuming after a consume restores the iterator saved before the suspension, so
                // the loop continues with the next purchase instead of starting over.
                iterator = logged.iterator;
                owner = logged.stateOwner;
                ResultKt.throwOnFailure(data);
            } else {
                ResultKt.throwOnFailure(data);
                PurchaseQuery repo = this.productRepository;
                if (repo == null) {
                    StringUtils.fail(ByteStringHelper.codec, new byte[]{}, new byte[]{});
                    throw null;
                }
                // Each history entry is consumed in turn; an empty history goes straight to the
                // sku removal.
                iterator = repo.getPurchaseHistory().iterator();
                owner = this;
            }

            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();
                BillingPayClient client = owner.billingDelegate;
                if (client == null) {
                    StringUtils.fail(ByteStringHelper.codec, new byte[]{}, new byte[]{});
                    throw null;
                }
                // Owner and iterator must be stored before the call because a suspended
                // consumePurchase returns here with the method's stack gone. The value
                // consumePurchase returns is not inspected.
                logged.stateOwner = owner;
                logged.iterator = iterator;
                logged.resultState = 1;
                if (client.consumePurchase(purchase, logged) == suspended) {
                    return suspended;
                }
            }

            PurchaseQuery repo = owner.productRepository;
            if (repo == null) {
                StringUtils.fail(ByteStringHelper.codec, new byte[]{}, new byte[]{});
                throw null;
            }
            PurchaseManager pm = owner.purchaseState;
            if (pm == null) {
                StringUtils.fail(ByteStringHelper.codec, new byte[]{}, new byte[]{});
                throw null;
            }
            // The tracked skus of the purchase state are what get removed from the repository
            // after consumption.
            List<String> skus = pm.skus;
            logged.stateOwner = owner;
            // The iterator is cleared because state 2 never needs it again, and the continuation
            // would otherwise keep it alive.
            logged.iterator = null;
            logged.resultState = 2;
            if (repo.removeSkus(skus, logged) == suspended) {
                return suspended;
            }
        }
        // Runs only after both consumption and removal complete; with no vipState or no delegate,
        // the refresh is skipped silently.
        VipManager vip = owner.vipState;
        if (vip != null) {
            VipListener listener = vip.delegate;
            if (listener != null) listener.vipStatusRefresh();
        }
        return Unit.INSTANCE;
    }

    /**
     * Starts a purchase for sku and returns a BillingResult. It rejects the call when disconnected
     * or when sku or orderId is empty, and decides subscription versus one-time purchase from
     * purchaseState.subscriptionSkus. It then fetches details (state 1 for ProductDetails, state 2
     * for SkuDetails) and delegates to purchaseAndReport (state 3).
     */
    public final Object launchBillingFlow(Activity activity, String sku, String orderId, String developerPayload, String extra, int customerId, BillingUpdateListener listener, ContinuationImpl continuation) {
        // Working copies of the parameters: on a resume the real values come from the
        // continuation, not from the arguments of the resuming call.
        Activity pendingActivity = activity;
        String pendingSku = sku;
        String pendingOrderId = orderId;
        String pendingDeveloperPayload = developerPayload;
        String pendingExtra = extra;
        BillingUpdateListener pendingListener = listener;
        PurchaseContinuation logged;
        setup: {
            if (continuation instanceof PurchaseContinuation) {
                logged = (PurchaseContinuation) continuation;
                int state = logged.resultState;
                if ((state & Integer.MIN_VALUE) != 0) {
                    logged.resultState = state - Integer.MIN_VALUE;
                    break setup;
                }
            }
            logged = new PurchaseContinuation(this, continuation);
        }
        Object result = logged.data;
        CoroutineSingletons suspendedMask = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = logged.resultState;
        BillingResult billingResult;

        finished: {
            launched: {
                Ref.BooleanRef subRef;
                Pair pair;
                String vipToken;
                BillingManager owner;
                paired: {
                    skuDetailsReady: {
                        if (state != 0) {
                            if (state != 1) {
                                if (state != 2) {
                                    if (state != 3) {
                                        ByteStringHelper.codec.getClass();
                                        throw new IllegalStateException(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
                                    }
                                    ResultKt.throwOnFailure(result);
                                    // Resuming after purchaseAndReport needs nothing else
                                    // restored; its result becomes the BillingResult.
                                    break launched;
                                }
                                // State 2 rebuilds every local saved before querySkuDetails
                                // suspended, then joins the SkuDetails branch below.
                                customerId = logged.mode;
                                vipToken = logged.token;
                                subRef = logged.subscriptionRef;
                                pendingListener = logged.listener;
                                pendingExtra = logged.extra;
                                pendingDeveloperPayload = logged.developerPayload;
                                pendingOrderId = logged.orderId;
                                pendingSku = logged.sku;
                                pendingActivity = logged.activity;
                                owner = logged.stateOwner;
                                ResultKt.throwOnFailure(result);
                                break skuDetailsReady;
                            }
                            // State 1 rebuilds the same locals after queryFirstProductDetails
                            // suspended and falls through to the ProductDetails branch.
                            customerId = logged.mode;
                            vipToken = logged.token;
                            subRef = logged.subscriptionRef;
                            pendingListener = logged.listener;
                            pendingExtra = logged.extra;
                            pendingDeveloperPayload = logged.developerPayload;
                            pendingOrderId = logged.orderId;
                            pendingSku = logged.sku;
                            pendingActivity = logged.activity;
                            owner = logged.stateOwner;
                            ResultKt.throwOnFailure(result);
                        } else {
                            ResultKt.throwOnFailure(result);
                            // Leaves billingResult null, which the tail turns into a response code
                            // 6 (ERROR) result.
                            if (!this.connected) {
                                PurchaseUtils.getLogger().logInfo(notReadyMessage);
                                billingResult = null;
                                break finished;
                            }
                            // An empty sku or orderId yields response code 5 (DEVELOPER_ERROR)
                            // without any query; for example sku "gold" with orderId "" stops
                            // here.
                            if (sku.length() == 0 || orderId.length() == 0) {
                                AppCallbackHolder log = PurchaseUtils.getLogger();
                                ByteStringHelper.codec.getClass();
                                log.logError(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
                                billingResult = BillingResult.newBuilder()
                                    .setResponseCode(5)
                                    .setDebugMessage(XorCipher.xorDecode(new byte[]{}, new byte[]{}))
                                    .build();
                                break finished;
                            }
                            // A BooleanRef lets the subscription flag be stored in the
                            // continuation and passed by reference to purchaseAndReport.
                            subRef = new Ref.BooleanRef();
                            PurchaseManager pm = this.purchaseState;
                            if (pm == null) {
                                StringUtils.fail(ByteStringHelper.codec, new byte[]{}, new byte[]{});
                                throw null;
                            }
                            // The sku counts as a subscription only when it appears in
                            // purchaseState.subscriptionSkus.
                            subRef.element = pm.subscriptionSkus.contains(sku);

                            VipManager vip = this.vipState;
                            VipStatus status;
                            // The VIP token feeds the offer launch for subscriptions; it is null
                            // when there is no vipState or no vipStatus.
                            if (vip != null && (status = vip.vipStatus) != null) {
                                vipToken = status.getToken();
                            } else {
                                vipToken = null;
                            }

                            // Without the feature, details come from the legacy SkuDetails query
                            // (state 2). With it, they come from the ProductDetails query below
                            // (state 1).
                            if (!isSubscriptionSupported()) {
                                String productType;
                                // The product type string depends only on the subscription flag.
                                if (subRef.element) {
                                    ByteStringHelper.codec.getClass();
                                    productType = XorCipher.xorDecode(new byte[]{}, new byte[]{});
                                } else {
                                    ByteStringHelper.codec.getClass();
                                    productType = XorCipher.xorDecode(new byte[]{}, new byte[]{});
                                }

                                // All locals are saved before the query, because a suspended query
                                // resumes through the state 2 branch above with only the
                                // continuation available.
                                logged.stateOwner = this;
                                logged.activity = activity;
                                logged.sku = sku;
                                logged.orderId = orderId;
                                logged.developerPayload = developerPayload;
                                logged.extra = extra;
                                logged.listener = listener;
                                logged.subscriptionRef = subRef;
                                logged.token = vipToken;
                                logged.mode = customerId;
                                logged.resultState = 2;

                                result = this.querySkuDetails(sku, productType, logged);
                                if (result == suspendedMask) {
                                    return suspendedMask;
                                }
                                owner = this;
                                break skuDetailsReady;
                            }
                            String productType;
                            if (subRef.element) {
                                ByteStringHelper.codec.getClass();
                                productType = XorCipher.xorDecode(new byte[]{}, new byte[]{});
                            } else {
                                ByteStringHelper.codec.getClass();
                                productType = XorCipher.xorDecode(new byte[]{}, new byte[]{});
                            }

                            // Same save as for the SkuDetails path, but tagged state 1 so the
                            // resume lands in the ProductDetails branch.
                            logged.stateOwner = this;
                            logged.activity = activity;
                            logged.sku = sku;
                            logged.orderId = orderId;
                            logged.developerPayload = developerPayload;
                            logged.extra = extra;
                            logged.listener = listener;
                            logged.subscriptionRef = subRef;
                            logged.token = vipToken;
                            logged.mode = customerId;
                            logged.resultState = 1;

                            result = this.queryFirstProductDetails(sku, productType, logged);
                            if (result == suspendedMask) {
                                return suspendedMask;
                            }
                            owner = this;
                        }
                        // The ProductDetails path fills the second slot of the pair and leaves the
                        // first null.
                        pair = new Pair(null, result);
                        break paired;
                    }
                    // Reached from the SkuDetails path (direct or state 2): the SkuDetails result
                    // fills the first slot.
                    pair = new Pair(result, null);
                }
                // At most one of the two is non-null, and both are null when the lookup found
                // nothing; purchaseAndReport handles that case by reporting a launch error.
                SkuDetails skuDetails = (SkuDetails) pair.getFirst();
                ProductDetails details = (ProductDetails) pair.getSecond();
                // The saved locals are cleared before the last suspension so the continuation
                // stops holding the Activity, listener and strings while the launch is pending.
                logged.stateOwner = null;
                logged.activity = null;
                logged.sku = null;
                logged.orderId = null;
                logged.developerPayload = null;
                logged.extra = null;
                logged.listener = null;
                logged.subscriptionRef = null;
                logged.token = null;
                logged.resultState = 3;
                result = purchaseAndReport(owner, subRef, pendingSku, pendingOrderId, pendingListener, pendingActivity, pendingDeveloperPayload, pendingExtra, vipToken, customerId, skuDetails, details, logged);
                if (result == suspendedMask) {
                    return suspendedMask;
                }
            }
            // Holds the BillingResult either returned directly by purchaseAndReport or delivered
            // when state 3 resumes.
            billingResult = (BillingResult) result;
        }

        // Null here comes from the not-connected exit, which becomes a code 6 (ERROR) result so
        // callers always receive a BillingResult.
        if (billingResult == null) {
            BillingResult.Builder builder = BillingResult.newBuilder().setResponseCode(6);
            ByteStringHelper.codec.getClass();
            billingResult = builder.setDebugMessage(XorCipher.xorDecode(new byte[]{}, new byte[]{})).build();
            Intrinsics.checkNotNullExpressionValue(billingResult, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        }
        return billingResult;
    }

    /**
     * Fire-and-forget refresh: logs and returns when disconnected. Otherwise it launches the work
     * on Dispatchers.Default with the error handler added, so failures reach that handler instead
     * of the caller.
     */
    public final void refreshPurchases() {
        if (!this.connected) {
            AppCallbackHolder log = PurchaseUtils.getLogger();
            log.logInfo(notReadyMessage);
            return;
        }
        BuildersKt.launch(this, Dispatchers.getDefault().plus(this.getErrorHandler()), CoroutineStart.DEFAULT, new LoadContinuation(this, null));
    }

    /**
     * Returns null when disconnected. Otherwise it asks queryAugmentedDetails for the ids using a
     * fixed decoded product type, with fetch acting as the continuation. The return value is the
     * detail list or COROUTINE_SUSPENDED.
     */
    public final Object queryDetails(List list, InAppDataFetch fetch) {
        if (!this.connected) {
            PurchaseUtils.getLogger().logInfo(notReadyMessage);
            return null;
        }
        ByteStringHelper.codec.getClass();
        return queryAugmentedDetails(list, XorCipher.xorDecode(new byte[]{}, new byte[]{}), fetch);
    }

    static {
        // Runs once per class load; notReadyMessage is fixed from then on.
        ByteStringHelper.codec.getClass();
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        notReadyMessage = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        mutex = new ConfigItem();
    }

    /**
     * Launches the purchase flow for whichever details object is present and reports the outcome.
     * A missing details object, or isReady() returning true, stops before any launch with a code 6
     * result. Subscriptions go through launchBillingWithOffer (state 2) and other purchases
     * through launchBillingFlow (state 3). Any non-zero launch result is reported to the purchase
     * state.
     */
    public static final Object purchaseAndReport(BillingManager manager, Ref.BooleanRef ref, String sku, String orderId, BillingUpdateListener listener, Activity activity, String developerPayload, String extra, String token, int customerId, Object skuDetails, Object productDetails, ContinuationImpl continuation) {
        BillingManager owner = manager;
        String pendingSku = sku;
        ChainContinuation logged;
        setup: {
            if (continuation instanceof ChainContinuation) {
                logged = (ChainContinuation) continuation;
                int state = logged.resultState;
                if ((state & Integer.MIN_VALUE) != 0) {
                    logged.resultState = state - Integer.MIN_VALUE;
                    break setup;
                }
            }
            // The new continuation is not tied to the manager, so the manager and sku are stored
            // in it before each suspension and read back on resume.
            logged = new ChainContinuation(continuation);
        }

        Object result = logged.data;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = logged.resultState;

        BillingResult billingResult = null;

        ps: {
            if (state == 0) {
                ResultKt.throwOnFailure(result);
                Object details;
                // SkuDetails take precedence; productDetails is used only when no SkuDetails was
                // passed.
                if (skuDetails == null) {
                    details = productDetails;
                } else {
                    details = skuDetails;
                }

                // No details at all skips the launch and ends in the reportLaunchError(sku, null)
                // path after the block.
                if (details == null) {
                    break ps;
                }

                PurchaseManager pm = manager.purchaseState;
                if (pm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                    throw null;
                }
                // When isReady() reports true, no flow starts: the result is code 6 with a debug
                // log, and no launch error is reported because billingResult is already set.
                if (pm.isReady()) {
                    AppCallbackHolder log = PurchaseUtils.getLogger();
                    log.logDebug(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                    billingResult = BillingResult.newBuilder()
                        .setResponseCode(6)
                        .setDebugMessage(ByteStringHelper.decode(new byte[]{}, new byte[]{}))
                        .build();
                    break ps;
                }

                PurchaseManager purchaseManager = manager.purchaseState;
                if (purchaseManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                    throw null;
                }
                // The listener is given to the purchase state before the flow launches, so it is
                // in place by the time the flow starts.
                purchaseManager.startSession(listener);

                // A one-time purchase needs only the activity, payload strings and details. A
                // subscription also passes orderId, the VIP token and customerId to the offer
                // launch.
                if (!ref.element) {
                    BillingPayClient client = manager.billingDelegate;
                    if (client == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                    // Manager and sku are saved so the resume branches below can rebuild owner and
                    // pendingSku.
                    logged.stateOwner = manager;
                    logged.token = sku;
                    logged.resultState = 3;
                    result = client.launchBillingFlow(activity, developerPayload, extra, details, logged);
                    if (result == suspended) {
                        return suspended;
                    }
                    billingResult = (BillingResult) result;
                } else {
                    BillingPayClient client = manager.billingDelegate;
                    if (client == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                    logged.stateOwner = manager;
                    logged.token = sku;
                    logged.resultState = 2;
                    result = client.launchBillingWithOffer(activity, details, developerPayload, extra, orderId, token, customerId, logged);
                    if (result == suspended) {
                        return suspended;
                    }
                    billingResult = (BillingResult) result;
                }
            } else if (state == 1) {
                pendingSku = logged.token;
                owner = logged.stateOwner;
                ResultKt.throwOnFailure(result);
                billingResult = (BillingResult) result;
            } else if (state == 2) {
                pendingSku = logged.token;
                owner = logged.stateOwner;
                ResultKt.throwOnFailure(result);
                billingResult = (BillingResult) result;
            } else if (state == 3) {
                pendingSku = logged.token;
                owner = logged.stateOwner;
                ResultKt.throwOnFailure(result);
                billingResult = (BillingResult) result;
            } else {
                throw new IllegalStateException(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
            }

            // Every launch outcome is logged, successful or not.
            AppCallbackHolder log = PurchaseUtils.getLogger();
            StringBuilder sb = new StringBuilder();
            sb.append(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
            sb.append(billingResult);
            log.logDebug(sb.toString());

            // Only a non-OK code is reported. For example, response code 1 (USER_CANCELED) calls
            // reportLaunchError(sku, result), while code 0 reports nothing.
            if (billingResult.getResponseCode() != 0) {
                PurchaseManager pm = owner.purchaseState;
                if (pm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                    throw null;
                }
                pm.reportLaunchError(pendingSku, billingResult);
            }
        }

        // Reached only when neither details object was supplied: the error is reported with a null
        // result, and the code 6 debug message ends with the sku, so sku "gold" yields the decoded
        // prefix followed by "gold".
        if (billingResult == null) {
            PurchaseManager pm = owner.purchaseState;
            if (pm == null) {
                Intrinsics.throwUninitializedPropertyAccessException(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                throw null;
            }
            pm.reportLaunchError(pendingSku, null);
            billingResult = BillingResult.newBuilder()
                .setResponseCode(6)
                .setDebugMessage(ByteStringHelper.decode(new byte[]{}, new byte[]{}) + pendingSku)
                .build();
            Intrinsics.checkNotNullExpressionValue(billingResult, ByteStringHelper.decode(new byte[]{}, new byte[]{}));
        }

        return billingResult;
    }

    /**
     * Queries the billing client for a single sku's ProductDetails and stores a non-empty answer
     * in the repository, ignoring what the store returns. It returns the first element, or null
     * when the client returned null or an empty list. State 1 resumes after the client query and
     * state 2 after the repository write.
     */
    public final Object queryFirstProductDetails(String sku, String type, ContinuationImpl continuation) {
        QueryFirstProductDetailsContinuation logged;
        setup: {
            if (continuation instanceof QueryFirstProductDetailsContinuation) {
                logged = (QueryFirstProductDetailsContinuation) continuation;
                int state = logged.resultState;
                if ((state & Integer.MIN_VALUE) != 0) {
                    logged.resultState = state - Integer.MIN_VALUE;
                    break setup;
                }
            }
            logged = new QueryFirstProductDetailsContinuation(this, continuation);
        }

        Object result = logged.data;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = logged.resultState;
        ProductDetails details = null;
        List products;
        BillingManager owner;

        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    ByteStringHelper.codec.getClass();
                    throw new IllegalStateException(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
                }
                // stateOwner is reused per state: it holds the manager in state 1 and the fetched
                // list in state 2.
                products = (List) logged.stateOwner;
                ResultKt.throwOnFailure(result);
                return products != null ? (ProductDetails) CollectionsKt.getOrNull(products, 0) : details;
            }
            owner = (BillingManager) logged.stateOwner;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            BillingPayClient client = this.billingDelegate;
            if (client == null) {
                StringUtils.fail(ByteStringHelper.codec, new byte[]{}, new byte[]{});
                throw null;
            }
            // A one-element list, since the client call takes a list of ids.
            ArrayList skusToQuery = CollectionsKt.arrayListOf(new String[]{sku});
            logged.stateOwner = this;
            logged.resultState = 1;
            result = client.queryProductDetails(skusToQuery, type, logged);
            if (result == suspended) {
                return suspended;
            }
            owner = this;
        }

        products = (List) result;
        // An empty or null answer skips the repository write; getOrNull on an empty list gives
        // null.
        if (products != null && !products.isEmpty()) {
            PurchaseQuery repo = owner.productRepository;
            if (repo == null) {
                StringUtils.fail(ByteStringHelper.codec, new byte[]{}, new byte[]{});
                throw null;
            }
            logged.stateOwner = products;
            logged.resultState = 2;
            if (repo.fetchProductDetails(products, logged) == suspended) {
                return suspended;
            }
        }
        return products != null ? (ProductDetails) CollectionsKt.getOrNull(products, 0) : details;
    }

    /**
     * Returns augmented details for the given ids, preferring the local repository. When every id
     * is found locally, that list is returned. Otherwise enrichSubscriptions queries the billing
     * service for all the ids and its list is returned as is. State 3 is the local lookup loop and
     * state 4 the service call.
     */
    public final Object queryAugmentedDetails(List list, String type, ContinuationImpl continuation) {
        CollectionContinuation log;
        setup: {
            if (continuation instanceof CollectionContinuation) {
                log = (CollectionContinuation) continuation;
                int state = log.resultState;
                if ((state & Integer.MIN_VALUE) != 0) {
                    log.resultState = state - Integer.MIN_VALUE;
                    break setup;
                }
            }
            log = new CollectionContinuation(this, continuation);
        }

        Object result = log.data;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = log.resultState;

        BillingManager owner;
        Iterator iter;
        String lastType;
        Collection collected;
        Collection cached;
        List ids;

        resume: {
            if (state != 0) {
                Iterator pendingIter;
                Collection pendingCollected;
                BillingManager pendingOwner;
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            if (state != 4) {
                                ByteStringHelper.codec.getClass();
                                throw new IllegalStateException(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
                            }
                            // State 4 resumes with the service result, which is returned as is and
                            // may be null.
                            ResultKt.throwOnFailure(result);
                            Collection fetched = (List) result;
                            return fetched;
                        }
                        // State 3 rebuilds the lookup loop from the saved iterator and partial
                        // list, adds the entry the suspended lookup produced, then continues the
                        // loop.
                        iter = log.localIter;
                        collected = (Collection) log.localList;
                        lastType = (String) log.savedValue;
                        ids = (List) log.savedList;
                        owner = log.stateOwner;
                        ResultKt.throwOnFailure(result);
                        AugmentedSkuDetails details = (AugmentedSkuDetails) result;
                        if (details != null) {
                            collected.add(details);
                        }
                        break resume;
                    }
                    // State 2 resumes a loop that keeps its iterator and partial list in the
                    // savedValue and savedList slots; a null lookup result is not added.
                    pendingIter = (Iterator) log.savedValue;
                    pendingCollected = (Collection) log.savedList;
                    pendingOwner = log.stateOwner;
                    ResultKt.throwOnFailure(result);
                    AugmentedSkuDetails details = (AugmentedSkuDetails) result;
                    if (details != null) {
                        pendingCollected.add(details);
                    }
                } else {
                    Iterable pendingIds = (List) log.savedList;
                    pendingOwner = log.stateOwner;
                    ResultKt.throwOnFailure(result);
                    // On a state 1 resume, a non-empty list is returned as is; otherwise each
                    // saved id is looked up one by one, with state 2 marking a suspended lookup.
                    cached = (List) result;
                    if (cached != null && !cached.isEmpty()) {
                        return cached;
                    }
                    pendingCollected = new ArrayList<>();
                    pendingIter = pendingIds.iterator();
                }
                while (pendingIter.hasNext()) {
                    String id = (String) pendingIter.next();
                    PurchaseQuery repo = pendingOwner.productRepository;
                    if (repo == null) {
                        StringUtils.fail(ByteStringHelper.codec, new byte[]{}, new byte[]{});
                        throw null;
                    }
                    log.stateOwner = pendingOwner;
                    log.savedList = pendingCollected;
                    log.savedValue = pendingIter;
                    log.resultState = 2;
                    Object found = repo.getSkuDetails(id, log);
                    if (found == suspended) {
                        return suspended;
                    }
                    AugmentedSkuDetails details = (AugmentedSkuDetails) found;
                    if (details != null) {
                        pendingCollected.add(details);
                    }
                }
                return (List) pendingCollected;
            }
            ResultKt.throwOnFailure(result);
            // The first call works on a new list and on the caller's id list, kept as ids so the
            // two counts can be compared later.
            collected = new ArrayList<>();
            iter = list.iterator();
            owner = this;
            lastType = type;
            ids = list;
        }

        // Look up each id in the local store first.
        while (iter.hasNext()) {
            String id = (String) iter.next();
            PurchaseQuery repo = owner.productRepository;
            if (repo == null) {
                StringUtils.fail(ByteStringHelper.codec, new byte[]{}, new byte[]{});
                throw null;
            }
            // All loop locals are saved because a suspended getSkuDetails resumes through state 3,
            // which rebuilds them.
            log.stateOwner = owner;
            log.savedList = ids;
            log.savedValue = lastType;
            log.localList = collected;
            log.localIter = iter;
            log.resultState = 3;
            Object found = repo.getSkuDetails(id, log);
            if (found == suspended) {
                return suspended;
            }
            AugmentedSkuDetails details = (AugmentedSkuDetails) found;
            // Ids the repository does not know (null result) are skipped, which makes collected
            // shorter than ids.
            if (details != null) {
                collected.add(details);
            }
        }
        List collectedList = (List) collected;
        // The local result is used only when it is non-empty and complete. With ids [a, b, c] and
        // only a and c stored, 2 ≠ 3, so the service is asked for all three ids and the two local
        // hits are dropped. An empty id list also falls through to the service.
        if (!collectedList.isEmpty() && collectedList.size() == ids.size()) {
            return collectedList;
        }
        // Some ids are missing locally: query the billing service.
        log.stateOwner = null;
        // Nothing after the service call needs the saved locals, so they are released before it
        // can suspend.
        log.savedList = null;
        log.savedValue = null;
        log.localList = null;
        log.localIter = null;
        log.resultState = 4;
        result = owner.enrichSubscriptions(ids, lastType, log);
        if (result == suspended) {
            return suspended;
        }
        cached = (List) result;
        return cached;
    }

    /**
     * Same flow as queryFirstProductDetails, but for legacy SkuDetails: a one-sku client query, a
     * repository write of a non-empty answer, then the first element or null. stateOwner holds the
     * manager in state 1 and the list in state 2.
     */
    public final Object querySkuDetails(String sku, String type, ContinuationImpl continuation) {
        QuerySkuDetailsContinuation logged;
        setup: {
            if (continuation instanceof QuerySkuDetailsContinuation) {
                logged = (QuerySkuDetailsContinuation) continuation;
                int state = logged.resultState;
                if ((state & Integer.MIN_VALUE) != 0) {
                    logged.resultState = state - Integer.MIN_VALUE;
                    break setup;
                }
            }
            logged = new QuerySkuDetailsContinuation(this, continuation);
        }

        Object result = logged.data;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = logged.resultState;
        SkuDetails details = null;
        List skus;
        BillingManager owner;

        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    ByteStringHelper.codec.getClass();
                    throw new IllegalStateException(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
                }
                skus = (List) logged.stateOwner;
                ResultKt.throwOnFailure(result);
                return skus != null ? (SkuDetails) CollectionsKt.getOrNull(skus, 0) : details;
            }
            owner = (BillingManager) logged.stateOwner;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            BillingPayClient client = this.billingDelegate;
            if (client == null) {
                StringUtils.fail(ByteStringHelper.codec, new byte[]{}, new byte[]{});
                throw null;
            }
            ArrayList skusToQuery = CollectionsKt.arrayListOf(new String[]{sku});
            logged.stateOwner = this;
            logged.resultState = 1;
            result = client.querySkuDetails(skusToQuery, type, logged);
            if (result == suspended) {
                return suspended;
            }
            owner = this;
        }

        skus = (List) result;
        // Only a non-empty answer is written to the repository; the return ignores the write's
        // result.
        if (skus != null && !skus.isEmpty()) {
            PurchaseQuery repo = owner.productRepository;
            if (repo == null) {
                StringUtils.fail(ByteStringHelper.codec, new byte[]{}, new byte[]{});
                throw null;
            }
            logged.stateOwner = skus;
            logged.resultState = 2;
            if (repo.fetchSkuDetails(skus, logged) == suspended) {
                return suspended;
            }
        }
        return skus != null ? (SkuDetails) CollectionsKt.getOrNull(skus, 0) : details;
    }

    /**
     * Fetches details for the ids from the billing service and stores them. ProductDetails are
     * queried (state 1) when the feature check passes, SkuDetails (state 2) otherwise. The store
     * returns augmented entries (state 3 for SkuDetails, state 4 for ProductDetails). Each stored
     * entry whose product id is in purchaseState.skus and has a record (state 5) is then updated
     * (state 6). The result is the stored list, or null when the service or store produced
     * nothing.
     */
    public final Object enrichSubscriptions(List list, String type, ContinuationImpl continuation) {
        EnrichSubscriptionsContinuation logged;
        setup: {
            if (continuation instanceof EnrichSubscriptionsContinuation) {
                logged = (EnrichSubscriptionsContinuation) continuation;
                int state = logged.resultState;
                if ((state & Integer.MIN_VALUE) != 0) {
                    logged.resultState = state - Integer.MIN_VALUE;
                    break setup;
                }
            }
            logged = new EnrichSubscriptionsContinuation(this, continuation);
        }

        Object result = logged.data;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = logged.resultState;
        // Null is what the method returns when no augmented list came back from the store.
        List noDetails = null;

        repositoryMissing: {
            Iterator iterator;
            Iterable augmented;
            BillingManager owner;
            iterate: {
                resolved: {
                    converted: {
                        productSaved: {
                            skuSaved: {
                                Iterable fetched;
                                switch (state) {
                                    case 0: {
                                        ResultKt.throwOnFailure(result);
                                        AppCallbackHolder logger = PurchaseUtils.getLogger();
                                        ByteStringHelper.codec.getClass();
                                        logger.logInfo(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
                                        // The same feature check as launchBillingFlow picks which
                                        // client query runs, so both sides agree on the detail
                                        // type.
                                        if (isSubscriptionSupported()) {
                                            PurchaseUtils.getLogger().logInfo(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                                            BillingPayClient client = this.billingDelegate;
                                            if (client == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                                                throw null;
                                            }
                                            logged.stateOwner = this;
                                            logged.resultState = 1;
                                            result = client.queryProductDetails(list, type, logged);
                                            if (result == suspended) {
                                                return suspended;
                                            }
                                            owner = this;
                                            fetched = (List) result;
                                            break;
                                        }
                                        PurchaseUtils.getLogger().logInfo(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
                                        BillingPayClient client = this.billingDelegate;
                                        if (client == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                                            throw null;
                                        }
                                        logged.stateOwner = this;
                                        logged.resultState = 2;
                                        result = client.querySkuDetails(list, type, logged);
                                        if (result == suspended) {
                                            return suspended;
                                        }
                                        owner = this;
                                        fetched = (List) result;
                                        break;
                                    }
                                    case 1:
                                        owner = logged.stateOwner;
                                        ResultKt.throwOnFailure(result);
                                        fetched = (List) result;
                                        break;
                                    case 2:
                                        owner = logged.stateOwner;
                                        ResultKt.throwOnFailure(result);
                                        fetched = (List) result;
                                        break;
                                    case 3:
                                        owner = logged.stateOwner;
                                        ResultKt.throwOnFailure(result);
                                        // States 3 and 4 resume with the store's list in result
                                        // and go straight to the refresh loop setup.
                                        break skuSaved;
                                    case 4:
                                        owner = logged.stateOwner;
                                        ResultKt.throwOnFailure(result);
                                        break productSaved;
                                    case 5: {
                                        // The entry being refreshed was saved before findBySku
                                        // suspended, since the loop's local is gone on resume.
                                        AugmentedSkuDetails current = logged.currentDetails;
                                        iterator = logged.localIter;
                                        augmented = (Iterable) logged.savedList;
                                        owner = logged.stateOwner;
                                        ResultKt.throwOnFailure(result);
                                        // A non-null lookup result means a record exists, so the
                                        // saved entry is updated; currentDetails is cleared first
                                        // because state 6 does not need it.
                                        if (result != null) {
                                            PurchaseQuery repo = owner.productRepository;
                                            if (repo == null) {
                                                // A repository that became null between steps ends
                                                // at the uninitialized-property failure after the
                                                // loop.
                                                break repositoryMissing;
                                            }
                                            logged.stateOwner = owner;
                                            logged.savedList = augmented;
                                            logged.localIter = iterator;
                                            logged.currentDetails = null;
                                            logged.resultState = 6;
                                            if (repo.updateSkuDetails(current, false, logged) == suspended) {
                                                return suspended;
                                            }
                                        }
                                        // Both resume paths rejoin the refresh loop at the next
                                        // entry of the saved iterator.
                                        break iterate;
                                    }
                                    case 6:
                                        iterator = logged.localIter;
                                        augmented = (Iterable) logged.savedList;
                                        owner = logged.stateOwner;
                                        ResultKt.throwOnFailure(result);
                                        break iterate;
                                    default: {
                                        ByteStringHelper.codec.getClass();
                                        throw new IllegalStateException(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
                                    }
                                }
                                // A null service answer ends the method with null after logging;
                                // nothing is stored.
                                if (fetched == null) {
                                    PurchaseUtils.getLogger().logInfo(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                                    return null;
                                }
                                // The answer is split by runtime type. For [sku1, prod1] the
                                // SkuDetails list is [sku1] and the ProductDetails list is
                                // [prod1]. Since SkuDetails win below, only sku1 would be stored.
                                ArrayList subscriptionSkus = new ArrayList<>();
                                for (Object item : fetched) {
                                    if (item instanceof SkuDetails) {
                                        subscriptionSkus.add(item);
                                    }
                                }
                                ArrayList productDetails = new ArrayList<>();
                                for (Object item : fetched) {
                                    if (item instanceof ProductDetails) {
                                        productDetails.add(item);
                                    }
                                }
                                // ProductDetails are stored only when no SkuDetails came back;
                                // with neither, the method returns null.
                                if (subscriptionSkus.isEmpty()) {
                                    if (!productDetails.isEmpty()) {
                                        PurchaseQuery repo = owner.productRepository;
                                        if (repo == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                                            throw null;
                                        }
                                        logged.stateOwner = owner;
                                        logged.resultState = 4;
                                        result = repo.fetchProductDetails(productDetails, logged);
                                        if (result == suspended) {
                                            return suspended;
                                        }
                                        break productSaved;
                                    }
                                    augmented = null;
                                    break resolved;
                                }
                                PurchaseQuery repo = owner.productRepository;
                                if (repo == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                                    throw null;
                                }
                                logged.stateOwner = owner;
                                logged.resultState = 3;
                                // The store's return value, a list of augmented entries, becomes
                                // the list that the refresh loop walks and the method returns.
                                result = repo.fetchSkuDetails(subscriptionSkus, logged);
                                if (result == suspended) {
                                    return suspended;
                                }
                            }
                            augmented = (List) result;
                            break converted;
                        }
                        augmented = (List) result;
                    }
                }
                if (augmented == null) {
                    return noDetails;
                }
                iterator = augmented.iterator();
            }
            // Refresh every stored entry whose product id is tracked by the purchase state.
            while (true) {
                if (!iterator.hasNext()) {
                    // The list returned is the one from the store, not the raw service answer.
                    return (List) augmented;
                }
                AugmentedSkuDetails details = (AugmentedSkuDetails) iterator.next();
                String productId = details.getProductId();
                // Entries without a product id, or whose id is not tracked in purchaseState.skus,
                // are left untouched.
                if (productId != null) {
                    PurchaseManager pm = owner.purchaseState;
                    if (pm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                    if (pm.skus.contains(productId)) {
                        PurchaseQuery repo = owner.productRepository;
                        if (repo == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                            throw null;
                        }
                        logged.stateOwner = owner;
                        logged.savedList = augmented;
                        logged.localIter = iterator;
                        logged.currentDetails = details;
                        logged.resultState = 5;
                        // Looks for an existing record; only a non-null record triggers the
                        // update.
                        Object record = repo.findBySku(productId, logged);
                        if (record == suspended) {
                            return suspended;
                        }
                        if (record != null) {
                            PurchaseQuery repo2 = owner.productRepository;
                            if (repo2 == null) {
                                break repositoryMissing;
                            }
                            logged.stateOwner = owner;
                            logged.savedList = augmented;
                            logged.localIter = iterator;
                            logged.currentDetails = null;
                            logged.resultState = 6;
                            // The update is made with the flag false. A suspended update leaves
                            // the loop to return COROUTINE_SUSPENDED below, and state 6 later
                            // resumes at the next entry.
                            if (repo2.updateSkuDetails(details, false, logged) == suspended) {
                                break;
                            }
                        }
                    }
                }
            }
            return suspended;
        }
        // Reached when the repository is found null after a lookup, raising the
        // uninitialized-property failure.
        Intrinsics.throwUninitializedPropertyAccessException(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
        throw null;
    }

    /**
     * MainScope pairs a SupervisorJob with Dispatchers.Main, so one failed child coroutine does
     * not cancel the others launched through this manager.
     */
    public final CoroutineScope coroutineScope = CoroutineScopeKt.MainScope();
    /**
     * Must be assigned before refreshPurchases, which reads it through getErrorHandler and fails
     * when it is null.
     */
    public CoroutineErrorHandler errorHandler;
}
