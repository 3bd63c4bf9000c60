/*
 * Wraps a Google Play BillingClient for one Application. It connects with exponential backoff,
 * queries product details and purchases, launches purchase flows, and acknowledges or consumes
 * purchases. Purchases that come from the billing listener or from the two query-and-process
 * routines become PurchaseEntry events. clientSendPurchase publishes each event on eventFlow and
 * then waits on eventChannel until another party sends a receipt. One Mutex makes connection
 * attempts and queryPurchasesAsync run one at a time, and three synchronized order ID lists record
 * handled orders so later passes skip them. Each suspending method is a resumable state machine
 * whose continuation frame keeps the locals needed after every suspension point.
 */
package app.billing.pay;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.android.HandlerContext;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.ReceiveChannel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.lifecycle.PurchaseManager;
import app.lifecycle.PurchaseUtils;
import app.billing.verify.PurchaseEntry;
import app.billing.verify.PurchaseEventType;

import coroutines.CoroutineContexts;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientKotlinKt;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.net.AppCallbackHolder;

import billing.listener.PurchaseVerifier;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * 内购管理器
 */
public final class BillingPayClient {

    /**
     * Price snapshot returned by getLastPrice; the methods here only read it.
     */
    public PriceInfo lastPrice;
    public final Application application;
    /**
     * Supplies the two SKU sets used to choose what to do with a purchase: products in getSkus are
     * acknowledged, products in getConsumableSkus are consumed.
     */
    public PurchaseManager productConfig;
    /**
     * Parent scope for the reportPurchases async job and the jobs launched by onPurchasesUpdated,
     * so cancelling it stops both kinds of work.
     */
    public CoroutineScope scope;
    public final PurchaseVerifier verifier;
    /**
     * Shared by startConnection and queryPurchasesAsync; each holds it for its whole run, so a
     * purchase query waits for a connection attempt in progress, and the reverse.
     */
    public final Mutex mutex;
    /**
     * Holds the event currently offered to observers, or null when no handshake is in progress.
     */
    public final MutableStateFlow eventFlow;
    /**
     * Receipt channel: clientSendPurchase suspends on it after publishing an event and continues
     * once any value arrives.
     */
    public final Channel eventChannel;
    public final StateFlow stateFlow;
    /**
     * Order IDs that queryPurchasesAndProcess consumed successfully; an order in this list is not
     * consumed again. This class only adds to it.
     */
    public final List<String> subscriptionOrderIds;
    /**
     * Order IDs that queryPurchasesAndProcess acknowledged successfully; checked before
     * acknowledging so a recorded order is skipped on later passes.
     */
    public final List<String> inAppOrderIds;
    /**
     * Order IDs acknowledged by querySubscriptionsAndProcess, used the same way for subscription
     * purchases.
     */
    public final List<String> acknowledgedOrderIds;
    /**
     * Bridges the billing library callback to onPurchasesUpdated.
     */
    public final PurchasesUpdatedListener purchasesUpdatedListener;
    /**
     * Built once in the constructor. isReady on this client decides whether ensureConnected,
     * queryProductDetails and querySkuDetails do any work.
     */
    public final BillingClient billingClient;

    /**
     * @param scope 协程上下文
     */
    public BillingPayClient(Application application, PurchaseManager productConfig, CoroutineScope scope, PurchaseVerifier verifier) {
        this.application = application;
        this.productConfig = productConfig;
        this.scope = scope;
        this.verifier = verifier;
        // The mutex starts unlocked; the first startConnection or queryPurchasesAsync call takes
        // it without waiting.
        this.mutex = MutexKt.Mutex(false);
        // Null means no event is pending. clientSendPurchase puts null back after each receipt. A
        // StateFlow ignores a value equal to its current one, so the reset lets an entry equal to
        // the previous one still reach collectors.
        this.eventFlow = StateFlowKt.MutableStateFlow(null);
        // Capacity 1 with SUSPEND: one receipt can wait in the buffer before clientSendPurchase
        // reads it, and a second send suspends its sender until the first receipt is taken.
        this.eventChannel = ChannelKt.Channel(1, BufferOverflow.SUSPEND, null);
        // Same object as eventFlow, exposed under the read-only StateFlow type so observers cannot
        // set events themselves.
        this.stateFlow = eventFlow;
        // Synchronized because the query routines read and append these lists from coroutines that
        // run on the Default dispatcher.
        this.subscriptionOrderIds = Collections.synchronizedList(new ArrayList<>());
        this.inAppOrderIds = Collections.synchronizedList(new ArrayList<>());
        this.acknowledgedOrderIds = Collections.synchronizedList(new ArrayList<>());
        // The lambda only forwards to onPurchasesUpdated. That method launches a coroutine, so the
        // billing callback returns without waiting for the update to be handled.
        this.purchasesUpdatedListener = (billingResult, purchases) -> onPurchasesUpdated(this, billingResult, purchases);
        // enablePendingPurchases lets pending purchases exist. The query routines keep only
        // purchases in state 1 (PURCHASED), so pending ones are neither announced nor reported.
        this.billingClient = BillingClient
                .newBuilder(application)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
    }

    // 查询购买记录，上报未确认的购买，再按商品配置确认或消耗
    public static final Object queryPurchasesAndProcess(BillingPayClient instance, Continuation completion) {
        // Suspension points by label: 1 after queryPurchasesAsync, 2 after each event for an
        // already acknowledged purchase, 3 after the NONE event, 4 after reportPurchases, 5 after
        // acknowledgePurchase, 6 after the event that follows a successful acknowledge, 7 after
        // consumePurchase. Before each suspension the frame saves client, purchasesResult and
        // whichever lists or iterator the resumed branch needs. The labelled blocks let each
        // resume jump straight into the loop it left.
        try {
            BillingPayClient client = instance;
            QueryInAppPurchaseContinuation continuation;
            resume: {
                if (completion instanceof QueryInAppPurchaseContinuation) {
                    continuation = (QueryInAppPurchaseContinuation) completion;
                    int label = continuation.label;
                    // A frame of this type whose label has the high bit set is being resumed, so
                    // the bit is cleared and the frame reused. Any other completion, including a
                    // frame of this type without the bit, means a fresh call and gets a new frame
                    // wrapping it.
                    if ((label & 0x80000000) != 0) {
                        continuation.label = label - Integer.MIN_VALUE;
                        break resume;
                    }
                }
                continuation = new QueryInAppPurchaseContinuation(instance, completion);
            }
            Object result = continuation.result;
            Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            Purchase purchase = null;
            Iterator iterator;
            PurchasesResult purchasesResult;
            int step;
            processPending: {
                reportPending: {
                    List unacknowledged;
                    checkEmpty: {
                        Iterator purchaseIterator;
                        List acknowledged;
                        scanPurchases: {
                            switch (continuation.label) {
                                case 0: {
                                    // throwOnFailure rethrows when the value handed in carries a
                                    // failure, so an exception from the awaited call surfaces at
                                    // the matching resume point.
                                    ResultKt.throwOnFailure(result);
                                    BillingClient billingClient = instance.billingClient;
                                    // The product type is a fixed constant, so this routine sees
                                    // purchases of that one type only;
                                    // querySubscriptionsAndProcess builds its own constant.
                                    QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                                            .setProductType(ByteStringHelper.decode(new byte[]{}, new byte[]{})).build();
                                    continuation.client = instance;
                                    continuation.label = 1;
                                    result = BillingClientKotlinKt.queryPurchasesAsync(billingClient, params, continuation);
                                    // If the query suspends, the call returns here and later
                                    // re-enters at label 1 with the PurchasesResult in result.
                                    if (result == suspended) {
                                        return suspended;
                                    }
                                    break;
                                }
                                case 1:
                                    client = (BillingPayClient) continuation.client;
                                    ResultKt.throwOnFailure(result);
                                    break;
                                case 2:
                                    purchaseIterator = (Iterator) continuation.iterator;
                                    acknowledged = (List) continuation.current;
                                    unacknowledged = (List) continuation.pending;
                                    purchasesResult = (PurchasesResult) continuation.purchasesResult;
                                    client = (BillingPayClient) continuation.client;
                                    ResultKt.throwOnFailure(result);
                                    break scanPurchases;
                                case 3:
                                    unacknowledged = (List) continuation.pending;
                                    purchasesResult = (PurchasesResult) continuation.purchasesResult;
                                    client = (BillingPayClient) continuation.client;
                                    ResultKt.throwOnFailure(result);
                                    break checkEmpty;
                                case 4:
                                    purchasesResult = (PurchasesResult) continuation.purchasesResult;
                                    client = (BillingPayClient) continuation.client;
                                    ResultKt.throwOnFailure(result);
                                    break reportPending;
                                case 5:
                                    purchase = (Purchase) continuation.current;
                                    iterator = (Iterator) continuation.pending;
                                    purchasesResult = (PurchasesResult) continuation.purchasesResult;
                                    client = (BillingPayClient) continuation.client;
                                    ResultKt.throwOnFailure(result);
                                    step = 1;
                                    break processPending;
                                case 6:
                                    iterator = (Iterator) continuation.pending;
                                    purchasesResult = (PurchasesResult) continuation.purchasesResult;
                                    client = (BillingPayClient) continuation.client;
                                    ResultKt.throwOnFailure(result);
                                    step = 0;
                                    break processPending;
                                case 7:
                                    purchase = (Purchase) continuation.current;
                                    iterator = (Iterator) continuation.pending;
                                    purchasesResult = (PurchasesResult) continuation.purchasesResult;
                                    client = (BillingPayClient) continuation.client;
                                    ResultKt.throwOnFailure(result);
                                    step = 2;
                                    break processPending;
                                default:
                                    throw new IllegalStateException(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                            }
                            // Response code 0 is OK. Any other code is logged with its debug
                            // message, and the raw purchases list is returned without
                            // acknowledging, consuming or sending any event.
                            purchasesResult = (PurchasesResult) result;
                            if (purchasesResult.getBillingResult().getResponseCode() != 0) {
                                PurchaseUtils.getLogger()
                                        .error(ByteStringHelper.decode(new byte[]{}, new byte[]{})
                                        + purchasesResult.getBillingResult().getResponseCode() + ByteStringHelper.decode(new byte[]{}, new byte[]{})
                                        + purchasesResult.getBillingResult().getDebugMessage());
                                Object purchasesList = purchasesResult.getPurchasesList();
                                return purchasesList;
                            }
                            // unacknowledged gathers purchases still to be acknowledged and is
                            // handed to reportPurchases. acknowledged only counts matched
                            // purchases, so the NONE fallback below can be chosen.
                            unacknowledged = new ArrayList<>();
                            acknowledged = new ArrayList<>();
                            purchaseIterator = purchasesResult.getPurchasesList().iterator();
                        }
                        // After each label 2 event the loop continues here with the saved
                        // iterator, so purchases are announced one at a time in list order.
                        while (purchaseIterator.hasNext()) {
                            Purchase item = (Purchase) purchaseIterator.next();
                            PurchaseUtils.getLogger()
                                    .info(ByteStringHelper.decode(new byte[]{}, new byte[]{}) + item);
                            List<String> products = item.getProducts();
                            // Only the first product ID of a purchase is considered; a purchase
                            // with an empty product list is skipped.
                            String productId = (String) CollectionsKt.getOrNull(products, 0);
                            // State 1 is PURCHASED; purchases in any other state are left out of
                            // both the events and the report.
                            if (productId != null && item.getPurchaseState() == 1) {
                                if (item.isAcknowledged()) {
                                    // An acknowledged purchase is announced only if its product is
                                    // in getSkus, and acknowledged purchases of other products are
                                    // ignored. Unacknowledged purchases are collected whatever
                                    // their product.
                                    if (client.productConfig.getSkus().contains(productId)) {
                                        acknowledged.add(item);
                                        PurchaseEntry entry = new PurchaseEntry(PurchaseEventType.IN_APP_PURCHASE, item, productId);
                                        continuation.client = client;
                                        continuation.purchasesResult = purchasesResult;
                                        continuation.pending = unacknowledged;
                                        continuation.current = acknowledged;
                                        continuation.iterator = purchaseIterator;
                                        continuation.label = 2;
                                        // clientSendPurchase returns only after a receipt arrives
                                        // on eventChannel, so the next purchase is not examined
                                        // until this event has been handled.
                                        if (client.clientSendPurchase(entry, continuation) == suspended) {
                                            return suspended;
                                        }
                                    }
                                } else {
                                    unacknowledged.add(item);
                                }
                            }
                        }
                        // When no acknowledged purchase matched getSkus, a NONE event with a
                        // placeholder purchase and an empty product ID is sent. For example, one
                        // acknowledged purchase of a SKU outside getSkus plus one unacknowledged
                        // purchase still produce the NONE event.
                        if (acknowledged.size() == 0) {
                            PurchaseEntry entry = new PurchaseEntry(PurchaseEventType.NONE,
                                    new Purchase(ByteStringHelper.decode(new byte[]{}, new byte[]{}), ""), "");
                            continuation.client = client;
                            continuation.purchasesResult = purchasesResult;
                            continuation.pending = unacknowledged;
                            continuation.current = null;
                            continuation.iterator = null;
                            continuation.label = 3;
                            if (client.clientSendPurchase(entry, continuation) == suspended) {
                                return suspended;
                            }
                        }
                    }
                    // Fields not needed after label 4 are nulled before suspending, so the frame
                    // does not keep the lists or iterator alive during verification.
                    continuation.client = client;
                    continuation.purchasesResult = purchasesResult;
                    continuation.pending = null;
                    continuation.current = null;
                    continuation.iterator = null;
                    continuation.label = 4;
                    // The List returned by reportPurchases, not the unacknowledged list itself,
                    // drives the acknowledge-or-consume loop below.
                    result = client.reportPurchases(unacknowledged, continuation);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                iterator = ((List) result).iterator();
                step = 0;
            }
            while (true) {
                // step picks the loop action: 0 takes the next purchase, 1 handles an acknowledge
                // result, 2 handles a consume result. Resumes at labels 5, 6 and 7 enter with step
                // 1, 0 and 2 respectively.
                switch (step) {
                    case 0: {
                        if (iterator.hasNext()) {
                            purchase = (Purchase) iterator.next();
                            List<String> products = purchase.getProducts();
                            String productId = (String) CollectionsKt.getOrNull(products, 0);
                            if (productId != null) {
                                // Membership in getSkus is tested first, so a product listed in
                                // both SKU sets takes the acknowledge path in this loop and is
                                // never consumed here. An order already in inAppOrderIds is
                                // skipped.
                                if (client.productConfig.getSkus().contains(productId)) {
                                    if (!client.inAppOrderIds.contains(purchase.getOrderId())) {
                                        continuation.client = client;
                                        continuation.purchasesResult = purchasesResult;
                                        continuation.pending = iterator;
                                        continuation.current = purchase;
                                        continuation.label = 5;
                                        // Suspends at label 5; the resume comes back with step 1
                                        // and reads the purchase from the frame's current field.
                                        result = client.acknowledgePurchase(purchase, continuation);
                                        if (result == suspended) {
                                            return suspended;
                                        }
                                        step = 1;
                                        continue;
                                    }
                                    step = 0;
                                    continue;
                                }
                                // Products in getConsumableSkus are consumed unless
                                // subscriptionOrderIds already holds the order; products in
                                // neither set are skipped without any call.
                                if (client.productConfig.getConsumableSkus().contains(productId)
                                        && !client.subscriptionOrderIds.contains(purchase.getOrderId())) {
                                    continuation.client = client;
                                    continuation.purchasesResult = purchasesResult;
                                    continuation.pending = iterator;
                                    continuation.current = purchase;
                                    continuation.label = 7;
                                    // Suspends at label 7; the resume comes back with step 2 and
                                    // the Boolean consume result.
                                    result = client.consumePurchase(purchase, continuation);
                                    if (result == suspended) {
                                        return suspended;
                                    }
                                    step = 2;
                                    continue;
                                }
                                step = 0;
                                continue;
                            }
                            step = 0;
                            continue;
                        }
                        // After the last item the routine returns the full list from the original
                        // query, not just the items it processed.
                        Object purchasesList = purchasesResult.getPurchasesList();
                        return purchasesList;
                    }
                    case 1: {
                        // The acknowledge result is a Boolean. On true the order ID is recorded so
                        // later passes skip it, and an IN_APP_PURCHASE event is sent and awaited
                        // before the next item. On false only the log line is written.
                        Boolean success = (Boolean) result;
                        if (success) {
                            client.inAppOrderIds.add(purchase.getOrderId());
                        }
                        boolean succeeded = success;
                        PurchaseUtils.getLogger()
                                .info(purchase.getOrderId() + ByteStringHelper.decode(new byte[]{}, new byte[]{}) + succeeded);
                        if (succeeded) {
                            PurchaseEventType eventType = PurchaseEventType.IN_APP_PURCHASE;
                            List<String> products = purchase.getProducts();
                            String productId = (String) CollectionsKt.getOrNull(products, 0);
                            if (productId == null) {
                                productId = ByteStringHelper.decode(new byte[]{}, new byte[]{});
                            }
                            PurchaseEntry entry = new PurchaseEntry(eventType, purchase, productId);
                            continuation.client = client;
                            continuation.purchasesResult = purchasesResult;
                            continuation.pending = iterator;
                            continuation.current = null;
                            continuation.label = 6;
                            // If this event suspends, the label 6 resume continues with step 0 and
                            // the saved iterator.
                            if (client.clientSendPurchase(entry, continuation) == suspended) {
                                return suspended;
                            }
                            step = 0;
                            continue;
                        }
                        step = 0;
                        continue;
                    }
                    default: {
                        // A consume result only records the order ID in subscriptionOrderIds on
                        // success and writes a log line; no event is sent for consumed purchases.
                        Boolean success = (Boolean) result;
                        if (success) {
                            client.subscriptionOrderIds.add(purchase.getOrderId());
                        }
                        boolean succeeded = success;
                        PurchaseUtils.getLogger()
                                .info(purchase.getOrderId() + ByteStringHelper.decode(new byte[]{}, new byte[]{}) + succeeded);
                        step = 0;
                        continue;
                    }
                }
            }
        } catch (Throwable undeclared) {
            // Rethrows any Throwable unchanged, checked exceptions included, even though the
            // method declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // 查询订阅购买记录，上报未确认的购买，再逐个确认
    public static final Object querySubscriptionsAndProcess(BillingPayClient instance, Continuation completion) {
        // Same shape as queryPurchasesAndProcess, but with its own product type constant,
        // SUBSCRIPTION and NO_SUBSCRIPTION events, and acknowledgedOrderIds as the record. Labels:
        // 1 after the query, 2 after each event for an acknowledged purchase, 3 after
        // NO_SUBSCRIPTION, 4 after reportPurchases, 5 after acknowledgePurchase, 6 after the event
        // for a newly acknowledged purchase. Nothing is consumed here.
        try {
            BillingPayClient client = instance;
            QuerySubscriptionContinuation continuation;
            resume: {
                if (completion instanceof QuerySubscriptionContinuation) {
                    continuation = (QuerySubscriptionContinuation) completion;
                    int label = continuation.label;
                    // Same resume test as the in-app routine: a high-bit label means this frame is
                    // resumed; otherwise a new frame is made.
                    if ((label & 0x80000000) != 0) {
                        continuation.label = label - Integer.MIN_VALUE;
                        break resume;
                    }
                }
                continuation = new QuerySubscriptionContinuation(instance, completion);
            }
            Object result = continuation.result;
            Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            Purchase purchase;
            Iterator iterator;
            PurchasesResult purchasesResult;
            awaitAcknowledge: {
                processPending: {
                    reportPending: {
                        List unacknowledged;
                        checkEmpty: {
                            Iterator purchaseIterator;
                            List acknowledged;
                            scanPurchases: {
                                switch (continuation.label) {
                                    case 0: {
                                        ResultKt.throwOnFailure(result);
                                        BillingClient billingClient = instance.billingClient;
                                        QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
                                        // Fixed product type constant for this routine; only
                                        // purchases of that type are returned by the query.
                                        QueryPurchasesParams params = builder.setProductType(
                                                ByteStringHelper.decode(new byte[]{}, new byte[]{})).build();
                                        continuation.client = instance;
                                        continuation.label = 1;
                                        result = BillingClientKotlinKt.queryPurchasesAsync(billingClient, params, continuation);
                                        if (result == suspended) {
                                            return suspended;
                                        }
                                        break;
                                    }
                                    case 1:
                                        client = (BillingPayClient) continuation.client;
                                        ResultKt.throwOnFailure(result);
                                        break;
                                    case 2:
                                        purchaseIterator = (Iterator) continuation.iterator;
                                        acknowledged = (List) continuation.current;
                                        unacknowledged = (List) continuation.pending;
                                        purchasesResult = (PurchasesResult) continuation.purchasesResult;
                                        client = (BillingPayClient) continuation.client;
                                        ResultKt.throwOnFailure(result);
                                        break scanPurchases;
                                    case 3:
                                        unacknowledged = (List) continuation.pending;
                                        purchasesResult = (PurchasesResult) continuation.purchasesResult;
                                        client = (BillingPayClient) continuation.client;
                                        ResultKt.throwOnFailure(result);
                                        break checkEmpty;
                                    case 4:
                                        purchasesResult = (PurchasesResult) continuation.purchasesResult;
                                        client = (BillingPayClient) continuation.client;
                                        ResultKt.throwOnFailure(result);
                                        break reportPending;
                                    case 5:
                                        purchase = (Purchase) continuation.current;
                                        iterator = (Iterator) continuation.pending;
                                        purchasesResult = (PurchasesResult) continuation.purchasesResult;
                                        client = (BillingPayClient) continuation.client;
                                        ResultKt.throwOnFailure(result);
                                        break awaitAcknowledge;
                                    case 6:
                                        iterator = (Iterator) continuation.pending;
                                        purchasesResult = (PurchasesResult) continuation.purchasesResult;
                                        client = (BillingPayClient) continuation.client;
                                        ResultKt.throwOnFailure(result);
                                        break processPending;
                                    default:
                                        throw new IllegalStateException(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                                }
                                purchasesResult = (PurchasesResult) result;
                                // A non-OK response is logged and the raw list returned, with no
                                // acknowledging and no events.
                                if (purchasesResult.getBillingResult().getResponseCode() != 0) {
                                    AppCallbackHolder logger = PurchaseUtils.getLogger();
                                    logger.logError(ByteStringHelper.decode(new byte[]{}, new byte[]{})
                                            + purchasesResult.getBillingResult().getResponseCode() + ByteStringHelper.decode(new byte[]{}, new byte[]{})
                                            + purchasesResult.getBillingResult().getDebugMessage());
                                    Object purchasesList = purchasesResult.getPurchasesList();
                                    return purchasesList;
                                }
                                unacknowledged = new ArrayList<>();
                                acknowledged = new ArrayList<>();
                                purchaseIterator = purchasesResult.getPurchasesList().iterator();
                            }
                            while (purchaseIterator.hasNext()) {
                                Purchase item = (Purchase) purchaseIterator.next();
                                AppCallbackHolder logger = PurchaseUtils.getLogger();
                                logger.logInfo(ByteStringHelper.decode(new byte[]{}, new byte[]{}) + item);
                                List<String> products = item.getProducts();
                                String productId = (String) CollectionsKt.getOrNull(products, 0);
                                // Unlike the in-app routine, every acknowledged item in state 1 is
                                // announced whatever its product ID; there is no SKU filter.
                                if (productId != null && item.getPurchaseState() == 1) {
                                    if (item.isAcknowledged()) {
                                        acknowledged.add(item);
                                        PurchaseEventType eventType = PurchaseEventType.SUBSCRIPTION;
                                        PurchaseEntry entry = new PurchaseEntry(eventType, item, productId);
                                        continuation.client = client;
                                        continuation.purchasesResult = purchasesResult;
                                        continuation.pending = unacknowledged;
                                        continuation.current = acknowledged;
                                        continuation.iterator = purchaseIterator;
                                        continuation.label = 2;
                                        if (client.clientSendPurchase(entry, continuation) == suspended) {
                                            return suspended;
                                        }
                                    } else {
                                        unacknowledged.add(item);
                                    }
                                }
                            }
                            // NO_SUBSCRIPTION is sent only when no purchased item was already
                            // acknowledged. Its placeholder purchase is built from a fixed JSON
                            // constant, with an empty signature and an empty product ID.
                            if (acknowledged.size() == 0) {
                                PurchaseEventType eventType = PurchaseEventType.NO_SUBSCRIPTION;
                                String purchaseJson = ByteStringHelper.decode(new byte[]{112, 5}, new byte[]{});
                                Purchase placeholder = new Purchase(purchaseJson, "");
                                PurchaseEntry entry = new PurchaseEntry(eventType, placeholder, "");
                                continuation.client = client;
                                continuation.purchasesResult = purchasesResult;
                                continuation.pending = unacknowledged;
                                continuation.current = null;
                                continuation.iterator = null;
                                continuation.label = 3;
                                if (client.clientSendPurchase(entry, continuation) == suspended) {
                                    return suspended;
                                }
                            }
                        }
                        continuation.client = client;
                        continuation.purchasesResult = purchasesResult;
                        continuation.pending = null;
                        continuation.current = null;
                        continuation.iterator = null;
                        continuation.label = 4;
                        // As in the in-app routine, the verified list returned here decides which
                        // purchases are acknowledged.
                        result = client.reportPurchases(unacknowledged, continuation);
                        if (result == suspended) {
                            return suspended;
                        }
                    }
                    iterator = ((List) result).iterator();
                }
                // Walks the verified list and acknowledges the first order not yet in
                // acknowledgedOrderIds, skipping recorded orders. Reaching the end returns the
                // original purchases list.
                while (true) {
                    if (!iterator.hasNext()) {
                        Object purchasesList = purchasesResult.getPurchasesList();
                        return purchasesList;
                    }
                    purchase = (Purchase) iterator.next();
                    if (!client.acknowledgedOrderIds.contains(purchase.getOrderId())) {
                        continuation.client = client;
                        continuation.purchasesResult = purchasesResult;
                        continuation.pending = iterator;
                        continuation.current = purchase;
                        continuation.label = 5;
                        result = client.acknowledgePurchase(purchase, continuation);
                        if (result == suspended) {
                            return suspended;
                        }
                        break;
                    }
                }
            }
            // Handles one acknowledge result, then looks for the next unrecorded order and
            // acknowledges it. The loop repeats while each acknowledge completes without
            // suspending; a suspended acknowledge returns and later re-enters at label 5 with its
            // result.
            do {
                Boolean success = (Boolean) result;
                if (success) {
                    // Only a successful acknowledge is recorded, so a failed order is tried again
                    // on the next pass.
                    client.acknowledgedOrderIds.add(purchase.getOrderId());
                }
                boolean succeeded = success;
                AppCallbackHolder logger = PurchaseUtils.getLogger();
                String orderId = purchase.getOrderId();
                logger.logInfo(orderId + ByteStringHelper.decode(new byte[]{}, new byte[]{}) + succeeded);
                if (succeeded) {
                    PurchaseEventType eventType = PurchaseEventType.SUBSCRIPTION;
                    List<String> products = purchase.getProducts();
                    String productId = (String) CollectionsKt.getOrNull(products, 0);
                    if (productId == null) {
                        productId = ByteStringHelper.decode(new byte[]{}, new byte[]{});
                    }
                    PurchaseEntry entry = new PurchaseEntry(eventType, purchase, productId);
                    continuation.client = client;
                    continuation.purchasesResult = purchasesResult;
                    continuation.pending = iterator;
                    continuation.current = null;
                    continuation.label = 6;
                    // After a successful acknowledge the SUBSCRIPTION event is sent and awaited.
                    // If it suspends, the label 6 resume continues in the search loop above with
                    // the saved iterator.
                    if (client.clientSendPurchase(entry, continuation) == suspended) {
                        return suspended;
                    }
                }
                // Skips orders already in acknowledgedOrderIds; reaching the end returns the
                // original purchases list.
                do {
                    if (!iterator.hasNext()) {
                        Object purchasesList = purchasesResult.getPurchasesList();
                        return purchasesList;
                    }
                    purchase = (Purchase) iterator.next();
                } while (client.acknowledgedOrderIds.contains(purchase.getOrderId()));
                continuation.client = client;
                continuation.purchasesResult = purchasesResult;
                continuation.pending = iterator;
                continuation.current = purchase;
                continuation.label = 5;
                result = client.acknowledgePurchase(purchase, continuation);
            } while (result != suspended);
            return suspended;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the live synchronized list, not a copy, so callers read and change the same storage
     * the query routines use.
     */
    public static final List getSubscriptionOrderIds(BillingPayClient client) {
        return client.subscriptionOrderIds;
    }

    /**
     * Returns the live list, so an order added or removed through it changes what
     * querySubscriptionsAndProcess skips.
     */
    public static final List getAcknowledgedOrderIds(BillingPayClient client) {
        return client.acknowledgedOrderIds;
    }

    public static final PurchaseManager getProductConfig(BillingPayClient client) {
        return client.productConfig;
    }

    /**
     * Returns the same Mutex that startConnection and queryPurchasesAsync hold, so code that locks
     * it joins the same one-at-a-time order.
     */
    public static final Mutex getMutex(BillingPayClient client) {
        return client.mutex;
    }

    /**
     * Runs AcknowledgePurchaseCoroutine on the Default dispatcher and returns its result; the
     * query routines cast that result to a Boolean success flag.
     */
    public final Object acknowledgePurchase(Purchase purchase, Continuation completion) {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        return BuildersKt.withContext(dispatcher, new AcknowledgePurchaseCoroutine(purchase, this, null), completion);
    }

    /**
     * Starts the verification as an async job in the client's scope instead of the caller's, then
     * awaits it. Callers cast the result to a List and iterate it as the purchases still to
     * process.
     */
    public final Object reportPurchases(List<? extends Purchase> purchases, Continuation completion) {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        return BuildersKt.async(scope, dispatcher, CoroutineStart.DEFAULT, new PurchaseVerifyCoroutine(purchases, this, null)).await(completion);
    }

    /**
     * Returns null without calling the billing library when the client is not ready or the ID list
     * is empty. Otherwise it returns the library's details list, even after a non-OK response,
     * which is only logged.
     */
    public final Object queryProductDetails(List<String> productIdList, String productType, Continuation completion) {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        @DebugMetadata(c = "", f = "BillingPayClient.kt", l = 372, m = "invokeSuspend")
        final class ProductDetailsQuery extends SuspendLambda implements Function2<Object, Object, Object> {
            /**
             * 0 means not started; 1 means waiting for queryProductDetails with its result due on
             * resume.
             */
            public int label;

            public ProductDetailsQuery(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation create(Object value, Continuation completion) {
                // Each create or invoke makes a new instance starting at label 0; it captures
                // productIdList, productType and the outer client.
                return new ProductDetailsQuery(completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                Continuation continuation = (Continuation) completion;
                return new ProductDetailsQuery(continuation).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int label = this.label;
                // A resume at label 1 skips straight to result handling with the
                // ProductDetailsResult in result; any other nonzero label is invalid.
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    // Checked before any request is built: a disconnected client or an empty list
                    // yields null, and callers must handle that null.
                    if (!BillingPayClient.this.billingClient.isReady() || productIdList.isEmpty()) {
                        return null;
                    }
                    Iterable iterable = productIdList;
                    String type = productType;
                    // For a List the capacity is its size; 10 would apply only to an iterable that
                    // is not a collection.
                    int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                    ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>(capacity);
                    for (String productId : (Iterable<String>) iterable) {
                        // Every product gets the same productType, so one call cannot mix product
                        // types.
                        products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(type)
                                .build());
                    }
                    QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products)
                            .build();
                    PurchaseUtils.getLogger()
                            .info(ByteStringHelper.decode(new byte[]{}, new byte[]{}) + productType
                            + ByteStringHelper.decode(new byte[]{}, new byte[]{}) + CollectionsKt.joinToString(productIdList,
                            ByteStringHelper.decode(new byte[]{}, new byte[]{}), "", "", -1, "...", null));
                    BillingClient client = BillingPayClient.this.billingClient;
                    this.label = 1;
                    result = BillingClientKotlinKt.queryProductDetails(client, params, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                ProductDetailsResult detailsResult = (ProductDetailsResult) result;
                // A non-OK code is logged at info level only; the details list is still returned.
                if (detailsResult.getBillingResult().getResponseCode() != 0) {
                    AppCallbackHolder logger = PurchaseUtils.getLogger();
                    logger.logInfo(ByteStringHelper.decode(new byte[]{}, new byte[]{})
                            + detailsResult.getBillingResult().getResponseCode() + ByteStringHelper.decode(new byte[]{}, new byte[]{})
                            + detailsResult.getBillingResult().getDebugMessage());
                }
                return detailsResult.getProductDetailsList();
            }
        }
        return BuildersKt.withContext(dispatcher, new ProductDetailsQuery(null), completion);
    }

    /**
     * Reads price, currency, type and product ID from either a legacy SkuDetails or a
     * ProductDetails. For ProductDetails, a non-null offerToken picks the matching subscription
     * offer and a null token reads the one-time offer. A missing or unmatched offer leaves price
     * 0.0 and currency null. Any exception is printed, and the values filled in so far are
     * returned.
     */
    public final Object toPriceInfo(Object details, String offerToken) {
        Double valueOf = new Double(0.0);
        String currency = null;
        String type = null;
        String sku = null;
        try {
            if (details instanceof SkuDetails) {
                // The cast to double comes before the division, so fractions survive: 1,990,000
                // micros gives 1.99 rather than 1.
                valueOf = new Double((double) ((SkuDetails) details).getPriceAmountMicros() / 1000000);
                currency = ((SkuDetails) details).getPriceCurrencyCode();
                type = ((SkuDetails) details).getType();
                sku = ((SkuDetails) details).getSku();
            } else if (details instanceof ProductDetails) {
                type = ((ProductDetails) details).getProductType();
                sku = ((ProductDetails) details).getProductId();
                if (offerToken != null) {
                    // The loop does not stop at a match, so if several offers carry the same token
                    // the last one wins.
                    Iterable subscriptionOfferDetails = ((ProductDetails) details).getSubscriptionOfferDetails();
                    if (subscriptionOfferDetails != null) {
                        for (Object element : subscriptionOfferDetails) {
                            ProductDetails.SubscriptionOfferDetails subOffer = (ProductDetails.SubscriptionOfferDetails) element;
                            if (Intrinsics.areEqual(subOffer.getOfferToken(), offerToken)) {
                                List<ProductDetails.PricingPhase> pricingPhases = subOffer.getPricingPhases().getPricingPhaseList();
                                // With more than one pricing phase, only the first phase with
                                // recurrence mode 2 (FINITE_RECURRING) supplies price and
                                // currency, and type is replaced by a fixed constant. If no phase
                                // has that mode, price stays 0.0.
                                if (pricingPhases.size() > 1) {
                                    Iterator<ProductDetails.PricingPhase> it = pricingPhases.iterator();
                                    while (true) {
                                        if (!it.hasNext()) {
                                            break;
                                        }
                                        ProductDetails.PricingPhase phase = it.next();
                                        if (phase.getRecurrenceMode() == 2) {
                                            valueOf = new Double((double) phase.getPriceAmountMicros() / 1000000);
                                            currency = phase.getPriceCurrencyCode();
                                            type = ByteStringHelper.decode(new byte[]{}, new byte[]{});
                                            break;
                                        }
                                    }
                                } else {
                                    // With a single phase its price is used; with an empty phase
                                    // list the price stays 0.0.
                                    ProductDetails.PricingPhase phase2 = (ProductDetails.PricingPhase) CollectionsKt.firstOrNull(pricingPhases);
                                    if (phase2 != null) {
                                        valueOf = new Double((double) phase2.getPriceAmountMicros() / 1000000);
                                        currency = phase2.getPriceCurrencyCode();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // No offer token means a one-time product; a null one-time offer leaves price
                    // 0.0 and currency null.
                    ProductDetails.OneTimePurchaseOfferDetails oneDetail = ((ProductDetails) details).getOneTimePurchaseOfferDetails();
                    if (oneDetail != null) {
                        valueOf = new Double((double) oneDetail.getPriceAmountMicros() / 1000000);
                        currency = oneDetail.getPriceCurrencyCode();
                    }
                }
            }
        } catch (Exception e) {
            // The exception is swallowed after printing, so callers always get a PriceInfo,
            // possibly holding only defaults.
            e.printStackTrace();
        }
        return new PriceInfo(valueOf, currency, type, sku);
    }

    /**
     * Runs ConsumePurchaseCoroutine on the Default dispatcher; queryPurchasesAndProcess casts its
     * result to a Boolean success flag.
     */
    public final Object consumePurchase(Purchase purchase, Continuation completion) {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        return BuildersKt.withContext(dispatcher, new ConsumePurchaseCoroutine(purchase, this, null), completion);
    }

    /**
     * Legacy SkuDetails counterpart of queryProductDetails. It uses the same null result for a
     * not-ready client or an empty list, and likewise only logs a non-OK response.
     */
    public final Object querySkuDetails(List<String> skuList, String productType, Continuation completion) {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        @DebugMetadata(c = "com.billing.pay.BillingPayClient$querySkuDetails$2", f = "BillingPayClient.kt", l = 397, m = "invokeSuspend")
        final class SkuDetailsQuery extends SuspendLambda implements Function2<Object, Object, Object> {
            public int label;

            public SkuDetailsQuery(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation create(Object value, Continuation completion) {
                return new SkuDetailsQuery(completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                Continuation continuation = (Continuation) completion;
                return new SkuDetailsQuery(continuation).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    if (!BillingPayClient.this.billingClient.isReady() || skuList.isEmpty()) {
                        return null;
                    }
                    // One SkuDetailsParams carries all SKUs under a single type.
                    SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(productType).build();
                    PurchaseUtils.getLogger()
                            .info(ByteStringHelper.decode(new byte[]{}, new byte[]{}) + productType
                            + ByteStringHelper.decode(new byte[]{}, new byte[]{}) + CollectionsKt.joinToString(skuList,
                            ByteStringHelper.decode(new byte[]{}, new byte[]{}), "", "", -1, "...",
                            null));
                    BillingClient client = BillingPayClient.this.billingClient;
                    this.label = 1;
                    result = BillingClientKotlinKt.querySkuDetails(client, params, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                SkuDetailsResult detailsResult = (SkuDetailsResult) result;
                if (detailsResult.getBillingResult().getResponseCode() != 0) {
                    AppCallbackHolder logger = PurchaseUtils.getLogger();
                    logger.logInfo(ByteStringHelper.decode(new byte[]{}, new byte[]{})
                            + detailsResult.getBillingResult().getResponseCode() + ByteStringHelper.decode(new byte[]{}, new byte[]{})
                            + detailsResult.getBillingResult().getDebugMessage());
                }
                return detailsResult.getSkuDetailsList();
            }
        }
        return BuildersKt.withContext(dispatcher, new SkuDetailsQuery(null), completion);
    }

    public static final List getInAppOrderIds(BillingPayClient client) {
        return client.inAppOrderIds;
    }

    /**
     * Takes the client mutex, logs, runs QueryPurchasesContinuation on the Default dispatcher and
     * returns its result. The mutex is released on success and on every thrown error. Label 1
     * resumes after the lock is granted and label 2 after the query; at label 2 the frame's target
     * field holds the Mutex rather than the client.
     */
    public final Object queryPurchasesAsync(Continuation completion) {
        try {
            @DebugMetadata(c = "com.billing.pay.BillingPayClient", f = "BillingPayClient.kt", l = {935, 456}, m = "queryPurchasesAsync")
            final class PurchasesQuery extends ContinuationImpl {
                public Object target;
                public Object lock;
                public Object result;
                public int label;

                public PurchasesQuery(Continuation completion) {
                    super(completion);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    this.result = result;
                    // Setting the high bit marks this frame as a resume, so the re-entered method
                    // reuses it instead of treating the call as new.
                    label |= 0x80000000;
                    return BillingPayClient.this.queryPurchasesAsync(this);
                }
            }
            PurchasesQuery continuation;
            resume: {
                if (completion instanceof PurchasesQuery) {
                    continuation = (PurchasesQuery) completion;
                    int label = continuation.label;
                    if ((label & 0x80000000) != 0) {
                        continuation.label = label - Integer.MIN_VALUE;
                        break resume;
                    }
                }
                continuation = new PurchasesQuery(completion);
            }
            Object result = continuation.result;
            Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int label = continuation.label;
            Mutex lock;
            locked: {
                Throwable error;
                BillingPayClient client;
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw new IllegalStateException(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                        }
                        lock = (Mutex) continuation.target;
                        // A failure delivered at label 2 still releases the mutex before it is
                        // rethrown, since the lock was taken before suspending.
                        try {
                            ResultKt.throwOnFailure(result);
                            break locked;
                        } catch (Throwable thrown) {
                            error = thrown;
                            lock.unlock(null);
                            throw error;
                        }
                    }
                    lock = (Mutex) continuation.lock;
                    client = (BillingPayClient) continuation.target;
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    Mutex mutex = this.mutex;
                    continuation.target = this;
                    continuation.lock = mutex;
                    continuation.label = 1;
                    Mutex mutexImpl = mutex;
                    // Suspends until the mutex is free; the frame already holds the client and
                    // mutex, so label 1 can continue once the lock is granted.
                    if (mutexImpl.lock(null, continuation) == suspended) {
                        return suspended;
                    }
                    client = this;
                    lock = mutexImpl;
                }
                try {
                    AppCallbackHolder logger = PurchaseUtils.getLogger();
                    logger.logError(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    QueryPurchasesContinuation query = new QueryPurchasesContinuation(client, null);
                    // target now holds the lock and the lock field is cleared, so only the Mutex
                    // is carried into label 2.
                    continuation.target = lock;
                    continuation.lock = null;
                    continuation.label = 2;
                    result = BuildersKt.withContext(dispatcher, query, continuation);
                    if (result == suspended) {
                        return suspended;
                    }
                    break locked;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                // Reached when the query throws without suspending: the mutex is released before
                // the error is rethrown.
                lock.unlock(null);
                throw error;
            }
            // Normal completion: release the lock and return the query result.
            lock.unlock(null);
            return result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Called from the billing listener. It launches PurchaseUpdateContinuation on the main
     * dispatcher inside the client's scope, so updates stop being handled once that scope is
     * cancelled.
     */
    public static final void onPurchasesUpdated(BillingPayClient client, BillingResult billingResult, List purchases) {
        CoroutineScope scope = client.scope;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        BuildersKt.launch(scope, CoroutineContexts.mainDispatcher, CoroutineStart.DEFAULT, new PurchaseUpdateContinuation(client, billingResult, purchases, null));
    }

    /**
     * Does nothing for a null priceInfo. Otherwise it launches PurchaseLogCoroutine in a new scope
     * on the IO dispatcher; that scope has no parent, so the job is not cancelled along with the
     * client's scope.
     */
    public final void notifyPriceChanged(Context context, PriceInfo priceInfo) {
        if (priceInfo != null) {
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseLogCoroutine(priceInfo, this, context, null));
        }
    }

    public static final Object acknowledgePurchase(BillingPayClient client, Purchase purchase, Continuation completion) {
        return client.acknowledgePurchase(purchase, completion);
    }

    public static final Object clientSendPurchase(BillingPayClient client, PurchaseEntry entry, Continuation completion) {
        return client.clientSendPurchase(entry, completion);
    }

    public static final PriceInfo getLastPrice(BillingPayClient client) {
        return client.lastPrice;
    }

    public static final Object reportPurchases(BillingPayClient client, List purchases, Continuation completion) {
        return client.reportPurchases(purchases, completion);
    }

    public final Application getApplication() {
        return application;
    }

    /**
     * Holds the mutex for the whole attempt. Each try waits in ConnectionWaitCoroutine for a
     * BillingResult and stops on OK (0), on a null result, or on any code other than 2
     * (SERVICE_UNAVAILABLE) and 12 (NETWORK_ERROR). For 2 or 12 it delays, multiplies the delay by
     * the factor up to maxBackoffTime, and tries again with no retry limit. Example with 1000 ms,
     * an 8000 ms cap and factor 2.0: waits of 1000, 2000, 4000, 8000, 8000 ms.
     */
    public final Object startConnection(long debounceMs, long maxBackoffTime, double cycleTime, Continuation completion) {
        try {
            @DebugMetadata(c = "com.billing.pay.BillingPayClient", f = "BillingPayClient.kt", l = {935, 287, 298}, m = "startConnection")
            final class ConnectionRetry extends ContinuationImpl {
                public Object client;
                public Object lock;
                public long firstDuration;
                public long secondDuration;
                public double factor;
                public Object result;
                public int label;

                public ConnectionRetry(Continuation completion) {
                    super(completion);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    this.result = result;
                    // The zero arguments are ignored on resume; the saved durations and factor in
                    // the frame are used instead.
                    label |= 0x80000000;
                    return BillingPayClient.this.startConnection(0L, 0L, 0.0, this);
                }
            }
            ConnectionRetry continuation;
            resume: {
                if (completion instanceof ConnectionRetry) {
                    continuation = (ConnectionRetry) completion;
                    int label = continuation.label;
                    if ((label & 0x80000000) != 0) {
                        continuation.label = label - Integer.MIN_VALUE;
                        break resume;
                    }
                }
                continuation = new ConnectionRetry(completion);
            }
            Object result = continuation.result;
            Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int label = continuation.label;
            Mutex lock;
            Throwable error;
            failed: {
                suspend: {
                    BillingPayClient client;
                    long delay;
                    double factor;
                    long maxDelay;
                    connect: {
                        double currentFactor;
                        long currentMax;
                        long currentDelay;
                        // Label 1: lock granted; label 2: a connection wait finished; label 3: a
                        // backoff delay finished.
                        if (label != 0) {
                            if (label != 1) {
                                if (label == 2) {
                                    // At labels 2 and 3, firstDuration holds the cap and
                                    // secondDuration the current delay, the reverse of the layout
                                    // stored before label 1.
                                    delay = continuation.secondDuration;
                                    factor = continuation.factor;
                                    maxDelay = continuation.firstDuration;
                                    lock = (Mutex) continuation.lock;
                                    client = (BillingPayClient) continuation.client;
                                    try {
                                        ResultKt.throwOnFailure(result);
                                        break connect;
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break failed;
                                    }
                                }
                                if (label != 3) {
                                    throw new IllegalStateException(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                                }
                                long savedDelay = continuation.secondDuration;
                                double savedFactor = continuation.factor;
                                long savedMax = continuation.firstDuration;
                                lock = (Mutex) continuation.lock;
                                client = (BillingPayClient) continuation.client;
                                try {
                                    ResultKt.throwOnFailure(result);
                                    // Resuming after a delay computes the next delay as delay
                                    // times factor, capped at the maximum: 4000 ms with factor 2.0
                                    // and cap 8000 becomes 8000, and 8000 stays 8000. The
                                    // connection is then retried in the block below.
                                    long nextDelay = (long) (savedDelay * savedFactor);
                                    if (nextDelay > savedMax) {
                                        nextDelay = savedMax;
                                    }
                                    AppCallbackHolder logger = PurchaseUtils.getLogger();
                                    logger.logError(ByteStringHelper.decode(new byte[]{}, new byte[]{}) + nextDelay);
                                    currentMax = savedMax;
                                    currentDelay = nextDelay;
                                    currentFactor = savedFactor;
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failed;
                                }
                            } else {
                                // Label 1 layout: firstDuration is the starting delay and
                                // secondDuration the cap.
                                currentFactor = continuation.factor;
                                currentMax = continuation.secondDuration;
                                currentDelay = continuation.firstDuration;
                                lock = (Mutex) continuation.lock;
                                client = (BillingPayClient) continuation.client;
                                ResultKt.throwOnFailure(result);
                            }
                        } else {
                            ResultKt.throwOnFailure(result);
                            Mutex mutex = this.mutex;
                            continuation.client = this;
                            continuation.lock = mutex;
                            // Starting values are stored first so the label 1 resume can rebuild
                            // them if the lock suspends.
                            continuation.firstDuration = debounceMs;
                            long initialMax = maxBackoffTime;
                            continuation.secondDuration = maxBackoffTime;
                            double initialFactor = cycleTime;
                            continuation.factor = cycleTime;
                            continuation.label = 1;
                            Mutex mutexImpl = mutex;
                            lock = mutexImpl;
                            if (mutexImpl.lock(null, continuation) == suspended) {
                                return suspended;
                            }
                            try {
                                client = this;
                                currentFactor = initialFactor;
                                currentMax = initialMax;
                                currentDelay = debounceMs;
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                        }
                        try {
                            // A fresh random int goes to each connection wait; the wait's result
                            // is the BillingResult examined in the loop.
                            int waitValue = PurchaseUtils.randomInt();
                            continuation.client = client;
                            continuation.lock = lock;
                            continuation.firstDuration = currentMax;
                            continuation.factor = currentFactor;
                            continuation.secondDuration = currentDelay;
                            continuation.label = 2;
                            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                            result = BuildersKt.withContext(dispatcher, new ConnectionWaitCoroutine(client, waitValue, null), continuation);
                            if (result == suspended) {
                                // A suspended wait returns with the mutex still held; the lock
                                // stays taken until the label 2 resume reaches an exit.
                                break suspend;
                            }
                            delay = currentDelay;
                            maxDelay = currentMax;
                            factor = currentFactor;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                    }
                    try {
                        while (true) {
                            // The BillingResult from the latest connection wait; a null result
                            // takes the non-retryable branch.
                            BillingResult billingResult = (BillingResult) result;
                            Integer responseCode;
                            if (billingResult != null) {
                                int code = billingResult.getResponseCode();
                                responseCode = new Integer(code);
                            } else {
                                responseCode = null;
                            }
                            // OK ends the loop and releases the lock below.
                            if (responseCode != null && responseCode.intValue() == 0) {
                                AppCallbackHolder logger = PurchaseUtils.getLogger();
                                logger.logInfo(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                                break;
                            }
                            // 只有 2 和 12 两种响应码会退避后重试
                            if ((responseCode == null || responseCode.intValue() != 2)
                                    && (responseCode == null || responseCode.intValue() != 12)) {
                                // Any other code, or a null result, is logged with its debug
                                // message and ends the attempt without throwing. The method still
                                // returns Unit, so the return value does not tell success from
                                // failure.
                                AppCallbackHolder logger = PurchaseUtils.getLogger();
                                StringBuilder builder = new StringBuilder();
                                logger.logInfo(builder.append(ByteStringHelper.decode(new byte[]{}, new byte[]{}))
                                        .append(responseCode)
                                        .append(ByteStringHelper.decode(new byte[]{}, new byte[]{}))
                                        .append(billingResult != null ? billingResult.getDebugMessage() : null).toString());
                                break;
                            }
                            continuation.client = client;
                            continuation.lock = lock;
                            continuation.firstDuration = maxDelay;
                            continuation.factor = factor;
                            continuation.secondDuration = delay;
                            continuation.label = 3;
                            // Suspends at label 3 with the current delay, cap and factor saved for
                            // the resume.
                            if (DelayKt.delay(delay, continuation) == suspended) {
                                return suspended;
                            }
                            // Same capped growth as the label 3 resume, used when delay finished
                            // without suspending.
                            long nextDelay = (long) (delay * factor);
                            if (nextDelay > maxDelay) {
                                nextDelay = maxDelay;
                            }
                            AppCallbackHolder logger = PurchaseUtils.getLogger();
                            logger.logError(ByteStringHelper.decode(new byte[]{}, new byte[]{}) + nextDelay);
                            long newMax = maxDelay;
                            long newDelay = nextDelay;
                            double newFactor = factor;
                            int waitValue = PurchaseUtils.randomInt();
                            continuation.client = client;
                            continuation.lock = lock;
                            continuation.firstDuration = newMax;
                            continuation.factor = newFactor;
                            continuation.secondDuration = newDelay;
                            continuation.label = 2;
                            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                            result = BuildersKt.withContext(dispatcher, new ConnectionWaitCoroutine(client, waitValue, null), continuation);
                            if (result == suspended) {
                                break suspend;
                            }
                            delay = newDelay;
                            maxDelay = newMax;
                            factor = newFactor;
                        }
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    // Both loop exits, success and non-retryable failure, release the mutex before
                    // returning Unit.
                    lock.unlock(null);
                    return Unit.INSTANCE;
                }
                try {
                    // Suspended: return to the caller while the mutex stays held for the pending
                    // resume.
                    return suspended;
                } catch (Throwable thrown) {
                    error = thrown;
                }
            }
            // Any failure after the lock was taken releases it before the error is rethrown.
            lock.unlock(null);
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * 启动连接（带退避重试）
     */
    public static Object startConnectionWithDefaults(BillingPayClient instance, long debounceMs, long maxBackoffTime, double cycleTime, Continuation completion, int mask) {
        // Each mask bit replaces one argument with its default: bit 1 sets debounceMs to 1000, bit
        // 2 sets maxBackoffTime to 120000, bit 4 sets cycleTime to 2.0. Mask 5, as passed by
        // ensureConnected, takes 1000 ms and 2.0 but keeps the caller's 8000 ms cap.
        if ((1 & mask) != 0) {
            debounceMs = 1000L;
        }
        if ((2 & mask) != 0) {
            maxBackoffTime = 120000L;
        }
        if ((4 & mask) != 0) {
            cycleTime = 2.0d;
        }
        return instance.startConnection(debounceMs, maxBackoffTime, cycleTime, completion);
    }

    // BillingManager launches under these two names.
    public final Object launchBillingFlow(Activity activity, String productType, String productId, Object offerToken, Continuation completion) {
        return launchBilling(activity, productType, productId, offerToken, completion);
    }

    public final Object launchBillingWithOffer(Activity activity, Object productType, String productId, String offerId, String packageName, String orderId, int sourceType, Continuation completion) {
        return launchBilling(activity, productType, productId, offerId, packageName, orderId, sourceType, completion);
    }

    /**
     * Makes sure the client is connected (label 1), then runs LaunchBillingCoroutine on the main
     * dispatcher's immediate variant (label 2) and returns its result unchanged. The immediate
     * variant runs at once, without re-dispatching, when the caller is already on the main thread.
     */
    public final Object launchBilling(Activity activity, String productType, String productId, Object offerToken, Continuation completion) {
        @DebugMetadata(c = "com.billing.pay.BillingPayClient", f = "BillingPayClient.kt", l = {415, 416}, m = "launchBilling")
        final class LaunchBillingFlow extends ContinuationImpl {
            public Object client;
            public Object activity;
            public Object productType;
            public Object productId;
            public Object offerToken;
            public Object result;
            public int label;

            public LaunchBillingFlow(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                // On resume the null arguments are ignored; every value comes from the frame.
                return BillingPayClient.this.launchBilling(null, null, null, null, this);
            }
        }
        LaunchBillingFlow continuation;
        resume: {
            if (completion instanceof LaunchBillingFlow) {
                continuation = (LaunchBillingFlow) completion;
                int label = continuation.label;
                if ((label & 0x80000000) != 0) {
                    continuation.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            continuation = new LaunchBillingFlow(completion);
        }
        Object result = continuation.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        String savedProductId;
        Activity savedActivity;
        BillingPayClient client;
        Object savedOfferToken;
        String savedProductType;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                }
                ResultKt.throwOnFailure(result);
                // Label 2: the launch finished after suspending, and its result is returned as is.
                return result;
            }
            savedOfferToken = continuation.offerToken;
            savedProductId = (String) continuation.productId;
            savedProductType = (String) continuation.productType;
            savedActivity = (Activity) continuation.activity;
            client = (BillingPayClient) continuation.client;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            continuation.client = this;
            savedActivity = activity;
            continuation.activity = activity;
            savedProductType = productType;
            continuation.productType = productType;
            savedProductId = productId;
            continuation.productId = productId;
            savedOfferToken = offerToken;
            continuation.offerToken = offerToken;
            continuation.label = 1;
            // ensureConnected returns at once when the client is ready; otherwise it may suspend
            // in the backoff loop. The frame already holds every argument for the resume.
            if (ensureConnected(continuation) == suspended) {
                return suspended;
            }
            client = this;
        }
        CoroutineDispatcher io = Dispatchers.getDefault();
        HandlerContext mainDispatcher = CoroutineContexts.mainDispatcher.getImmediate();
        LaunchBillingCoroutine launch = new LaunchBillingCoroutine(savedOfferToken, savedProductType, savedProductId, client, savedActivity, null);
        // Frame fields are cleared before the second suspension, so the frame no longer references
        // the Activity while the launch runs; the coroutine received its own copies as constructor
        // arguments.
        continuation.client = null;
        continuation.activity = null;
        continuation.productType = null;
        continuation.productId = null;
        continuation.offerToken = null;
        continuation.label = 2;
        result = BuildersKt.withContext(mainDispatcher, launch, continuation);
        if (result == suspended) {
            return suspended;
        }
        return result;
    }

    /**
     * Offer-based counterpart: the same connect-then-launch order, using
     * LaunchSubscriptionCoroutine and also carrying offerId, packageName, orderId and sourceType.
     * sourceType is a primitive frame field and is the one value not cleared before label 2.
     */
    public final Object launchBilling(Activity activity, Object productType, String productId, String offerId, String packageName, String orderId, int sourceType, Continuation completion) {
        @DebugMetadata(c = "com.billing.pay.BillingPayClient", f = "BillingPayClient.kt", l = {659, 660}, m = "launchBilling")
        final class LaunchBillingWithOffer extends ContinuationImpl {
            public Object client;
            public Object activity;
            public Object productType;
            public Object productId;
            public Object offerId;
            public Object packageName;
            public Object orderId;
            public int sourceType;
            public Object result;
            public int label;

            public LaunchBillingWithOffer(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return BillingPayClient.this.launchBilling(null, null, null, null, null, null, 0, this);
            }
        }
        LaunchBillingWithOffer continuation;
        resume: {
            if (completion instanceof LaunchBillingWithOffer) {
                continuation = (LaunchBillingWithOffer) completion;
                int label = continuation.label;
                if ((label & 0x80000000) != 0) {
                    continuation.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            continuation = new LaunchBillingWithOffer(completion);
        }
        Object result = continuation.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        String savedOrderId;
        Activity savedActivity;
        BillingPayClient client;
        String savedPackageName;
        String savedOfferId;
        String savedProductId;
        Object savedProductType;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                }
                ResultKt.throwOnFailure(result);
                return result;
            }
            sourceType = continuation.sourceType;
            savedOrderId = (String) continuation.orderId;
            savedPackageName = (String) continuation.packageName;
            savedOfferId = (String) continuation.offerId;
            savedProductId = (String) continuation.productId;
            savedProductType = continuation.productType;
            savedActivity = (Activity) continuation.activity;
            client = (BillingPayClient) continuation.client;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            continuation.client = this;
            savedActivity = activity;
            continuation.activity = activity;
            savedProductType = productType;
            continuation.productType = productType;
            savedProductId = productId;
            continuation.productId = productId;
            savedOfferId = offerId;
            continuation.offerId = offerId;
            savedPackageName = packageName;
            continuation.packageName = packageName;
            savedOrderId = orderId;
            continuation.orderId = orderId;
            continuation.sourceType = sourceType;
            continuation.label = 1;
            if (ensureConnected(continuation) == suspended) {
                return suspended;
            }
            client = this;
        }
        CoroutineDispatcher io = Dispatchers.getDefault();
        HandlerContext mainDispatcher = CoroutineContexts.mainDispatcher.getImmediate();
        LaunchSubscriptionCoroutine launch = new LaunchSubscriptionCoroutine(savedProductType, savedProductId, savedOfferId,
                savedPackageName, savedOrderId, sourceType, client, savedActivity, null);
        // As in the other overload, object references are dropped before suspending at label 2 so
        // the Activity is not held by this frame.
        continuation.client = null;
        continuation.activity = null;
        continuation.productType = null;
        continuation.productId = null;
        continuation.offerId = null;
        continuation.packageName = null;
        continuation.orderId = null;
        continuation.label = 2;
        result = BuildersKt.withContext(mainDispatcher, launch, continuation);
        if (result == suspended) {
            return suspended;
        }
        return result;
    }

    public static Object launchBillingWithDefaults(BillingPayClient instance, Activity activity, Object productType, String productId,
            String offerId, String packageName, String orderId, int sourceType, Continuation completion, int mask) {
        // Only bit 0x40 of mask is read; when it is set, sourceType becomes 5, otherwise the given
        // value is used.
        return instance.launchBilling(activity, productType, productId, offerId, packageName, null, (mask & 0x40) != 0 ? 5 : sourceType, completion);
    }

    /**
     * Hands one event to observers of stateFlow and waits for their receipt. It sets eventFlow to
     * the entry, suspends on eventChannel.receive until a value is sent, then sets eventFlow back
     * to null. Because every event needs a receipt, the query routines proceed one event at a
     * time. If nothing ever sends to eventChannel, this call waits until it is cancelled.
     */
    public final Object clientSendPurchase(PurchaseEntry entry, Continuation completion) {
        @DebugMetadata(c = "com.billing.pay.BillingPayClient", f = "BillingPayClient.kt", l = {712, 713, 714}, m = "clientSendPurchase")
        final class SendPurchaseEvent extends ContinuationImpl {
            public Object client;
            public Object result;
            public int label;

            public SendPurchaseEvent(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                // The casts pick this overload; on resume the null entry is ignored because the
                // frame's label leads past the first emit.
                return BillingPayClient.this.clientSendPurchase((PurchaseEntry) null, (Continuation) this);
            }
        }
        SendPurchaseEvent continuation;
        resume: {
            if (completion instanceof SendPurchaseEvent) {
                continuation = (SendPurchaseEvent) completion;
                int label = continuation.label;
                if ((label & 0x80000000) != 0) {
                    continuation.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            continuation = new SendPurchaseEvent(completion);
        }
        Object result = continuation.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        Object unit = Unit.INSTANCE;
        BillingPayClient client;
        // 发出事件后等待通道回执，再把事件流重置为 null
        awaited: {
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        if (label != 3) {
                            throw new IllegalStateException(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                        }
                        ResultKt.throwOnFailure(result);
                        // Label 3: the reset to null finished; nothing is left to do.
                        return unit;
                    }
                    client = (BillingPayClient) continuation.client;
                    ResultKt.throwOnFailure(result);
                    break awaited;
                }
                client = (BillingPayClient) continuation.client;
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                MutableStateFlow flow = eventFlow;
                continuation.client = this;
                continuation.label = 1;
                flow.emit(entry, continuation);
                if (unit == suspended) {
                    return suspended;
                }
                client = this;
            }
            ReceiveChannel channel = client.eventChannel;
            continuation.client = client;
            continuation.label = 2;
            // The received value is discarded; only its arrival matters.
            if (channel.receive(continuation) == suspended) {
                return suspended;
            }
        }
        // Resetting to null marks the handshake done, so the next entry, even one equal to this
        // one, is seen as a change by collectors.
        MutableStateFlow flow = client.eventFlow;
        continuation.client = null;
        continuation.label = 3;
        flow.emit(null, continuation);
        if (unit == suspended) {
            return suspended;
        }
        return unit;
    }

    /**
     * Returns Unit at once when the client is ready. Otherwise it runs startConnection with a 1000
     * ms first delay, factor 2.0 and an 8000 ms cap, and passes a suspension marker back to the
     * caller. A refused connection does not throw, so a caller can continue while the client is
     * still not ready.
     */
    public final Object ensureConnected(Continuation completion) {
        boolean ready = billingClient.isReady();
        Object unit = Unit.INSTANCE;
        if (!ready) {
            Object outcome = startConnectionWithDefaults(this, 0L, 8000L, 0.0, completion, 5);
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return outcome;
            }
        }
        return unit;
    }

    // 抛出未声明的受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable passes through untouched. The
        // RuntimeException return type lets call sites write throw sneakyThrow(e), which ends the
        // path without a return value.
        throw (T) thrown;
    }

    /**
     * Value read by toPriceInfo: price in major currency units, the ISO currency code, the product
     * type and the product ID. Any field may be null when the source lacked it.
     */
    public static final class PriceInfo {
        public final Double price;
        public final String currency;
        public final String type;
        public final String productId;

        public PriceInfo(Double price, String currency, String type, String productId) {
            this.price = price;
            this.currency = currency;
            this.type = type;
            this.productId = productId;
        }

        @Override
        public String toString() {
            // Joins fixed labels with each field and a closing parenthesis; null fields print as
            // null.
            StringBuilder builder = new StringBuilder();
            return builder.append(ByteStringHelper.decode(new byte[]{}, new byte[]{})).append(price)
                    .append(ByteStringHelper.decode(new byte[]{}, new byte[]{})).append(currency)
                    .append(ByteStringHelper.decode(new byte[]{}, new byte[]{})).append(type)
                    .append(ByteStringHelper.decode(new byte[]{}, new byte[]{})).append(productId)
                    .append(')').toString();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PriceInfo)) {
                return false;
            }
            PriceInfo info = (PriceInfo) other;
            // Fields are compared with null-safe equality, so two instances with null in the same
            // places are equal. Double equality treats 0.0 and -0.0 as different.
            if (!Intrinsics.areEqual(price, info.price)) {
                return false;
            }
            if (!Intrinsics.areEqual(currency, info.currency)) {
                return false;
            }
            if (!Intrinsics.areEqual(type, info.type)) {
                return false;
            }
            if (!Intrinsics.areEqual(productId, info.productId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Double price = this.price;
            // Combines the fields in order with a multiplier of 31, counting null as 0, which
            // keeps it consistent with equals. With only productId set, the hash is
            // productId.hashCode(); with all fields null it is 0.
            int hash = (price == null ? 0 : price.hashCode()) * 31;
            String currency = this.currency;
            int hash2 = (hash + (currency == null ? 0 : currency.hashCode())) * 31;
            String type = this.type;
            int hash3 = (hash2 + (type == null ? 0 : type.hashCode())) * 31;
            String productId = this.productId;
            return hash3 + (productId != null ? productId.hashCode() : 0);
        }
    }
}
