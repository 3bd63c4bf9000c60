/*
 * Handles one purchase-update callback as a suspendable state machine: after a process check it
 * takes the client's mutex, reports failure and stops if the billing result is not OK, and
 * otherwise hands the purchases to reportPurchases. The purchases returned are split by product id
 * into subscription, in-app and consumable pairs, and the groups are worked through strictly in
 * that order, one entry at a time. Subscription entries go through consumePurchase, while in-app
 * and consumable entries are acknowledged and, on success, sent as PurchaseEntry records, each
 * finished entry ending with one onPurchasesUpdatedEnd call. Three order-id sets on the client
 * mark entries whose billing call can be skipped, and the saved* fields carry locals across the
 * seven suspension points.
 */
package app.billing.pay;

import kotlin.jvm.functions.Function2;

import app.lifecycle.PurchaseUtils;
import app.billing.verify.PurchaseEntry;
import app.billing.verify.PurchaseEventType;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlinx.coroutines.sync.Mutex;

@DebugMetadata(c = "", f = "BillingPayClient.kt", l = {935, 106, 140, 170, 181, 208, 218}, m = "invokeSuspend")
public final class PurchaseUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the mutex across every suspension from state 1 onward, so the matching case can unlock
    // it after resuming.
    public Object savedContinuation;
    // Holds the billing result while waiting for the lock (state 1) and the client from state 2
    // onward.
    public Object savedResult;
    // Holds the client in state 1, the in-app pair list in state 3, the consumable pair list in
    // states 4 and 5, and the consumable iterator in states 6 and 7.
    public Object savedClient;
    // Holds the purchase list in state 1, the consumable pair list in state 3, the in-app iterator
    // in states 4 and 5, and the current consumable pair in states 6 and 7.
    public Object savedList;
    // Holds the subscription iterator in state 3 and the current in-app pair in states 4 and 5; it
    // is set to null before the consumable calls.
    public Object savedIterator;
    // Holds the current subscription pair only in state 3; it is set to null before the in-app and
    // consumable calls.
    public Object savedItem;
    // Names the call being awaited: 1 lock, 2 reportPurchases, 3 consumePurchase, 4 and 6
    // acknowledgePurchase, 5 and 7 clientSendPurchase; 0 is a fresh start.
    public int state;
    public final BillingPayClient payClient;
    public final BillingResult billingResult;
    public final List<Purchase> purchases;

    public PurchaseUpdateContinuation(BillingPayClient payClient, BillingResult billingResult, List<? extends Purchase> purchases, Continuation completion) {
        super(2, completion);
        this.payClient = payClient;
        this.billingResult = billingResult;
        // The cast only changes the static element type; the same list object is kept.
        this.purchases = (List<Purchase>) purchases;
    }
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each copy starts at state 0 with empty saved slots and the same captured client, result
        // and purchases.
        return new PurchaseUpdateContinuation(payClient, billingResult, purchases, completion);
    }
    @Override
    public Object invoke(Object value, Object completion) {
        Continuation cont = (Continuation) completion;
        // Runs a fresh copy at once, so this instance's state is never advanced by invoke.
        return new PurchaseUpdateContinuation(payClient, billingResult, purchases, cont).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object value) {
        // The outer try turns any escaping throwable into a plain rethrow through rethrow, so
        // checked exceptions leave unwrapped.
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int state = this.state;
            Unit unit = Unit.INSTANCE;
            Mutex lockRef = null;
            // Leaving l1 is the normal exit: the mutex is unlocked and Unit is returned.
            l1: {
                Throwable error;
                // Leaving l2 carries a caught throwable in error: the mutex is unlocked first,
                // then the throwable is rethrown.
                l2: {
                    Mutex activeLock = null;
                    // Leaving l3 means all work is done, or there was nothing to process; it leads
                    // to the final info log and then to the normal exit.
                    l3: {
                        Pair consumableEntry = null;
                        Iterator consumableIterator;
                        BillingPayClient client;
                        Object consumableResult = null;
                        int consumablePhase;
                        // Leaving l4 starts or resumes the consumable loop, with consumablePhase
                        // saying which step to run.
                        l4: {
                            Pair inAppEntry = null;
                            Iterator inAppIterator;
                            Iterable consumableEntries = null;
                            Object inAppResult = null;
                            int inAppPhase;
                            // Leaving l5 starts or resumes the in-app loop, with inAppPhase saying
                            // which step to run.
                            l5: {
                                Pair subscriptionEntry = null;
                                Iterator subscriptionIterator;
                                Iterable inAppEntries;
                                Object subscriptionResult = null;
                                Iterable pendingConsumableEntries = null;
                                Mutex resumedLock = null;
                                int subscriptionPhase;
                                // Leaving l6 starts or resumes the subscription loop, with
                                // subscriptionPhase 1 meaning a consumePurchase result is waiting.
                                l6: {
                                    Object reportResult;
                                    // Leaving l7 means reportPurchases has produced its list in
                                    // reportResult.
                                    l7: {
                                        BillingResult result;
                                        List purchaseList;
                                        // Each nonzero case restores the locals saved before its
                                        // suspension and jumps to the code that follows that call;
                                        // from state 2 on, a failed resume value is routed to l2
                                        // so the mutex is still released.
                                        switch (state) {
                                            case 0: {
                                                ResultKt.throwOnFailure(value);
                                                // Updates are handled only when no pid is stored or this is the main process
                                                if (PurchaseUtils.getStoredPid(this.payClient.getApplication()) != -1 && !PurchaseUtils.isMainProcess(this.payClient.getApplication())) {
                                                    return unit;
                                                }
                                                // The whole handling below runs while this mutex is
                                                // held, so runs that share the client's mutex do not
                                                // process updates at the same time.
                                                Mutex lock = BillingPayClient.getMutex(this.payClient);
                                                result = this.billingResult;
                                                client = this.payClient;
                                                purchaseList = this.purchases;
                                                this.savedContinuation = lock;
                                                this.savedResult = result;
                                                this.savedClient = client;
                                                this.savedList = purchaseList;
                                                this.state = 1;
                                                Mutex lockCast = lock;
                                                // Locked with a null owner; when the lock is free
                                                // the call returns at once and control falls into
                                                // the response check without a resume.
                                                if (lockCast.lock(null, this) == suspended) {
                                                    return suspended;
                                                }
                                                lockRef = lockCast;
                                                break;
                                            }
                                            // Resumed after the lock was granted, with the four
                                            // saved values restored.
                                            case 1:
                                                purchaseList = (List) this.savedList;
                                                client = (BillingPayClient) this.savedClient;
                                                result = (BillingResult) this.savedResult;
                                                lockRef = (Mutex) this.savedContinuation;
                                                ResultKt.throwOnFailure(value);
                                                break;
                                            // Resumed after reportPurchases; its result becomes
                                            // reportResult.
                                            case 2:
                                                client = (BillingPayClient) this.savedResult;
                                                lockRef = (Mutex) this.savedContinuation;
                                                try {
                                                    ResultKt.throwOnFailure(value);
                                                    reportResult = value;
                                                    break l7;
                                                } catch (Throwable t) {
                                                    error = t;
                                                    break l2;
                                                }
                                            // Resumed after consumePurchase; phase 1 makes the
                                            // subscription loop first handle this Boolean for the
                                            // saved entry.
                                            case 3:
                                                subscriptionEntry = (Pair) this.savedItem;
                                                subscriptionIterator = (Iterator) this.savedIterator;
                                                pendingConsumableEntries = (List) this.savedList;
                                                inAppEntries = (List) this.savedClient;
                                                client = (BillingPayClient) this.savedResult;
                                                lockRef = (Mutex) this.savedContinuation;
                                                try {
                                                    ResultKt.throwOnFailure(value);
                                                    subscriptionResult = value;
                                                    resumedLock = lockRef;
                                                    subscriptionPhase = 1;
                                                    break l6;
                                                } catch (Throwable t) {
                                                    error = t;
                                                    break l2;
                                                }
                                            // Resumed after acknowledging an in-app purchase;
                                            // phase 1 makes the loop read the Boolean result.
                                            case 4:
                                                inAppEntry = (Pair) this.savedIterator;
                                                inAppIterator = (Iterator) this.savedList;
                                                consumableEntries = (List) this.savedClient;
                                                client = (BillingPayClient) this.savedResult;
                                                lockRef = (Mutex) this.savedContinuation;
                                                try {
                                                    ResultKt.throwOnFailure(value);
                                                    inAppResult = value;
                                                    activeLock = lockRef;
                                                    inAppPhase = 1;
                                                    break l5;
                                                } catch (Throwable t) {
                                                    error = t;
                                                    break l2;
                                                }
                                            // Resumed after sending an in-app PurchaseEntry; phase
                                            // 2 goes straight to the success callback.
                                            case 5:
                                                inAppEntry = (Pair) this.savedIterator;
                                                inAppIterator = (Iterator) this.savedList;
                                                consumableEntries = (List) this.savedClient;
                                                client = (BillingPayClient) this.savedResult;
                                                lockRef = (Mutex) this.savedContinuation;
                                                try {
                                                    ResultKt.throwOnFailure(value);
                                                    activeLock = lockRef;
                                                    inAppPhase = 2;
                                                    break l5;
                                                } catch (Throwable t) {
                                                    error = t;
                                                    break l2;
                                                }
                                            // Resumed after acknowledging a consumable purchase;
                                            // phase 1 makes the loop read the Boolean result.
                                            case 6:
                                                consumableEntry = (Pair) this.savedList;
                                                consumableIterator = (Iterator) this.savedClient;
                                                client = (BillingPayClient) this.savedResult;
                                                activeLock = (Mutex) this.savedContinuation;
                                                try {
                                                    lockRef = activeLock;
                                                    ResultKt.throwOnFailure(value);
                                                    consumableResult = value;
                                                    consumablePhase = 1;
                                                    break l4;
                                                } catch (Throwable t) {
                                                    error = t;
                                                    break l2;
                                                }
                                            // Resumed after sending a consumable PurchaseEntry;
                                            // phase 2 goes straight to the success callback.
                                            case 7:
                                                consumableEntry = (Pair) this.savedList;
                                                consumableIterator = (Iterator) this.savedClient;
                                                client = (BillingPayClient) this.savedResult;
                                                activeLock = (Mutex) this.savedContinuation;
                                                try {
                                                    lockRef = activeLock;
                                                    ResultKt.throwOnFailure(value);
                                                    consumablePhase = 2;
                                                    break l4;
                                                } catch (Throwable t) {
                                                    error = t;
                                                    break l2;
                                                }
                                            // Any other state value means the object was resumed
                                            // in a way it does not support.
                                            default:
                                                throw new IllegalStateException(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                                        }
                                        try {
                                            // Code 0 is the Play Billing OK response; any other
                                            // code gets a failure callback, and the purchases are
                                            // not reported before the mutex is released.
                                            if (result.getResponseCode() != 0) {
                                                BillingPayClient.getProductConfig(client).onPurchasesUpdatedFailed(ByteStringHelper.decode(new byte[]{}, new byte[]{}), result);
                                                break l1;
                                            }
                                            PurchaseUtils.getLogger().logInfo(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                                            // onPurchasesUpdatedStart is called before any
                                            // purchase work; every path that finishes normally
                                            // after it ends with an onPurchasesUpdatedEnd call.
                                            BillingPayClient.getProductConfig(client).onPurchasesUpdatedStart();
                                            this.savedContinuation = lockRef;
                                            this.savedResult = client;
                                            // These two slots are cleared because states 2 and
                                            // later keep only the mutex and the client.
                                            this.savedClient = null;
                                            this.savedList = null;
                                            this.state = 2;
                                            // When not suspended, the result is used directly
                                            // below; when suspended, it arrives as the resume
                                            // value in case 2.
                                            reportResult = BillingPayClient.reportPurchases(client, purchaseList, this);
                                            if (reportResult == suspended) {
                                                return suspended;
                                            }
                                        } catch (Throwable t) {
                                            error = t;
                                            break l2;
                                        }
                                    }
                                    try {
                                        // The reported result is treated as the list of purchases
                                        // that still need handling.
                                        List processedPurchases = (List) reportResult;
                                        // An empty result gives a single
                                        // onPurchasesUpdatedEnd(false, null) and skips all three
                                        // loops.
                                        if (processedPurchases.isEmpty()) {
                                            PurchaseUtils.getLogger().logDebug(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                                            BillingPayClient.getProductConfig(client).onPurchasesUpdatedEnd(false, null);
                                            activeLock = lockRef;
                                            break l3;
                                        }
                                        ArrayList subscriptionList = new ArrayList<>();
                                        ArrayList inAppList = new ArrayList<>();
                                        ArrayList consumableList = new ArrayList<>();
                                        // Each product id of each purchase is tested against the
                                        // consumable ids first, then in-app, then subscription,
                                        // and lands in at most one list; ids in none are dropped.
                                        // For example a purchase with products A (consumable and
                                        // in-app) and B (subscription) yields one consumable pair
                                        // for A and one subscription pair for B.
                                        for (Purchase purchase : (List<Purchase>) processedPurchases) {
                                            for (String productId : purchase.getProducts()) {
                                                if (BillingPayClient.getProductConfig(client).getConsumableProductIds().contains(productId)) {
                                                    consumableList.add(new Pair(productId, purchase));
                                                    continue;
                                                }
                                                if (BillingPayClient.getProductConfig(client).getInAppProductIds().contains(productId)) {
                                                    inAppList.add(new Pair(productId, purchase));
                                                    continue;
                                                }
                                                if (BillingPayClient.getProductConfig(client).getSubscriptionProductIds().contains(productId)) {
                                                    subscriptionList.add(new Pair(productId, purchase));
                                                }
                                            }
                                        }
                                        // Only the subscription iterator is created now; the
                                        // in-app and consumable iterators are made when the
                                        // earlier loop runs out.
                                        subscriptionIterator = subscriptionList.iterator();
                                        inAppEntries = inAppList;
                                        consumableEntries = consumableList;
                                        activeLock = lockRef;
                                        subscriptionPhase = 0;
                                    } catch (Throwable t) {
                                        error = t;
                                        break l2;
                                    }
                                }
                                // Each pass either takes the next subscription pair (phase 0) or
                                // handles the Boolean result for the current pair (phase 1); a
                                // consumePurchase result that arrives without suspending leaves
                                // the inner loop and comes back here in phase 1.
                                l10: while (true) {
                                    Pair currentEntry;
                                    try {
                                        while (true) {
                                            boolean subOk;
                                            // Phase 1 comes from a resume in case 3 or from the
                                            // block after the inner loop; both leave the pair in
                                            // subscriptionEntry and the result in
                                            // subscriptionResult.
                                            if (subscriptionPhase != 0) {
                                                subOk = (Boolean) subscriptionResult;
                                                if (subOk) {
                                                    // A successful result adds the order id to the
                                                    // acknowledged set, where it stays until this entry
                                                    // has finished below.
                                                    BillingPayClient.getAcknowledgedOrderIds(client).add(((Purchase) subscriptionEntry.getSecond()).getOrderId());
                                                }
                                                currentEntry = subscriptionEntry;
                                                activeLock = resumedLock;
                                                consumableEntries = pendingConsumableEntries;
                                            } else {
                                                // When the subscriptions are done, the in-app loop
                                                // starts at phase 0 over its own list.
                                                if (!subscriptionIterator.hasNext()) {
                                                    inAppIterator = inAppEntries.iterator();
                                                    inAppPhase = 0;
                                                    break l10;
                                                }
                                                currentEntry = (Pair) subscriptionIterator.next();
                                                PurchaseUtils.getLogger().logDebug(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                                                // An order id already in the acknowledged set skips
                                                // consumePurchase and counts as success.
                                                if (!BillingPayClient.getAcknowledgedOrderIds(client).contains(((Purchase) currentEntry.getSecond()).getOrderId())) {
                                                    Purchase purchase = (Purchase) currentEntry.getSecond();
                                                    this.savedContinuation = activeLock;
                                                    this.savedResult = client;
                                                    this.savedClient = inAppEntries;
                                                    this.savedList = consumableEntries;
                                                    this.savedIterator = subscriptionIterator;
                                                    this.savedItem = currentEntry;
                                                    this.state = 3;
                                                    // All subscription state is saved first so that a
                                                    // resume in case 3 can pick up this same pair.
                                                    subscriptionResult = client.consumePurchase(purchase, this);
                                                    if (subscriptionResult == suspended) {
                                                        return suspended;
                                                    }
                                                    // Leaves the inner loop with the result in hand; the
                                                    // code after it stores the entry and sets phase 1.
                                                    break;
                                                }
                                                subOk = true;
                                            }
                                            // On success the prices are refreshed when the config
                                            // asks for it, then the end callback gets the
                                            // purchase; on failure it gets false and null.
                                            if (subOk) {
                                                if (BillingPayClient.getProductConfig(client).shouldRefreshProducts()) {
                                                    client.notifyPriceChanged(BillingPayClient.getProductConfig(client).getRefreshProducts(), BillingPayClient.getLastPrice(client));
                                                }
                                                BillingPayClient.getProductConfig(client).onPurchasesUpdatedEnd(true, (Purchase) currentEntry.getSecond());
                                            } else {
                                                BillingPayClient.getProductConfig(client).onPurchasesUpdatedEnd(false, null);
                                            }
                                            // The order id is removed only after the end callback;
                                            // a throwable before this point skips the removal, so
                                            // the id stays in the set and a later run skips
                                            // consumePurchase for that order.
                                            BillingPayClient.getAcknowledgedOrderIds(client).remove(((Purchase) currentEntry.getSecond()).getOrderId());
                                            subscriptionPhase = 0;
                                        }
                                    } catch (Throwable t) {
                                        error = t;
                                        break l2;
                                    }
                                    // Reached only after an immediate consumePurchase result;
                                    // these assignments make the next pass handle it just like a
                                    // resumed one.
                                    resumedLock = activeLock;
                                    try {
                                        subscriptionEntry = currentEntry;
                                        pendingConsumableEntries = consumableEntries;
                                        subscriptionPhase = 1;
                                    } catch (Throwable t) {
                                        error = t;
                                        break l2;
                                    }
                                }
                            }
                            try {
                                // Phase 0 takes the next in-app pair and acknowledges it, phase 1
                                // examines the acknowledge result, and phase 2 (default) follows a
                                // finished send.
                                l12: while (true) {
                                    l13: {
                                        boolean iapOk;
                                        switch (inAppPhase) {
                                            case 0:
                                                if (inAppIterator.hasNext()) {
                                                    inAppEntry = (Pair) inAppIterator.next();
                                                    PurchaseUtils.getLogger().logDebug(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                                                    // An order id already in the set returned by
                                                    // getSubscriptionOrderIds skips the acknowledge
                                                    // call, but the entry is still sent as a purchase.
                                                    if (BillingPayClient.getSubscriptionOrderIds(client).contains(((Purchase) inAppEntry.getSecond()).getOrderId())) {
                                                        PurchaseUtils.getLogger().logDebug(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                                                        iapOk = true;
                                                        break;
                                                    }
                                                    Purchase purchase = (Purchase) inAppEntry.getSecond();
                                                    this.savedContinuation = activeLock;
                                                    this.savedResult = client;
                                                    this.savedClient = consumableEntries;
                                                    this.savedList = inAppIterator;
                                                    this.savedIterator = inAppEntry;
                                                    this.savedItem = null;
                                                    this.state = 4;
                                                    // A result that arrives without suspending is
                                                    // handled in phase 1 on the next pass, the same way
                                                    // as a resume in case 4.
                                                    inAppResult = BillingPayClient.acknowledgePurchase(client, purchase, this);
                                                    if (inAppResult == suspended) {
                                                        return suspended;
                                                    }
                                                    inAppPhase = 1;
                                                    continue;
                                                }
                                                // When the in-app pairs are done, the consumable
                                                // loop starts at phase 0.
                                                consumableIterator = consumableEntries.iterator();
                                                consumablePhase = 0;
                                                break l12;
                                            case 1:
                                                iapOk = (Boolean) inAppResult;
                                                PurchaseUtils.getLogger().logDebug(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                                                if (iapOk) {
                                                    // The id is marked once acknowledged, so a later run
                                                    // that reaches the same order skips the acknowledge
                                                    // call if this entry fails before its removal.
                                                    BillingPayClient.getSubscriptionOrderIds(client).add(((Purchase) inAppEntry.getSecond()).getOrderId());
                                                }
                                                break;
                                            // Phase 2: the send has finished, so the prices are
                                            // refreshed if the config asks for it and the end
                                            // callback gets the purchase.
                                            default:
                                                if (BillingPayClient.getProductConfig(client).shouldRefreshProducts()) {
                                                    client.notifyPriceChanged(BillingPayClient.getProductConfig(client).getRefreshProducts(), BillingPayClient.getLastPrice(client));
                                                }
                                                BillingPayClient.getProductConfig(client).onPurchasesUpdatedEnd(true, (Purchase) inAppEntry.getSecond());
                                                break l13;
                                        }
                                        // The purchase is sent as an IN_APP_PURCHASE entry with
                                        // its product id, and the success callback runs only after
                                        // the send returns, in phase 2.
                                        if (iapOk) {
                                            PurchaseEventType eventType = PurchaseEventType.IN_APP_PURCHASE;
                                            String productId = (String) inAppEntry.getFirst();
                                            Purchase purchase = (Purchase) inAppEntry.getSecond();
                                            PurchaseEntry entry = new PurchaseEntry(eventType, purchase, productId);
                                            this.savedContinuation = activeLock;
                                            this.savedResult = client;
                                            this.savedClient = consumableEntries;
                                            this.savedList = inAppIterator;
                                            this.savedIterator = inAppEntry;
                                            this.savedItem = null;
                                            this.state = 5;
                                            if (BillingPayClient.clientSendPurchase(client, entry, this) == suspended) {
                                                return suspended;
                                            }
                                            inAppPhase = 2;
                                            continue;
                                        }
                                        // A failed acknowledge sends nothing and reports false
                                        // with no purchase.
                                        BillingPayClient.getProductConfig(client).onPurchasesUpdatedEnd(false, null);
                                    }
                                    // Runs after both the success and the failure callback; a
                                    // throwable from the send or the callbacks skips it and leaves
                                    // the id marked.
                                    BillingPayClient.getSubscriptionOrderIds(client).remove(((Purchase) inAppEntry.getSecond()).getOrderId());
                                    inAppPhase = 0;
                                }
                            } catch (Throwable t) {
                                error = t;
                                break l2;
                            }
                        }
                        try {
                            l15: while (true) {
                                l16: {
                                    boolean catOk;
                                    // Same three phases as the in-app loop, with the
                                    // getInAppOrderIds set as the skip set and states 6 and 7 as
                                    // the suspension points.
                                    switch (consumablePhase) {
                                        case 0:
                                            if (consumableIterator.hasNext()) {
                                                consumableEntry = (Pair) consumableIterator.next();
                                                PurchaseUtils.getLogger().logDebug(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                                                // An order id already in the set skips the
                                                // acknowledge call and goes straight to sending a
                                                // CONSUMABLE entry.
                                                if (BillingPayClient.getInAppOrderIds(client).contains(((Purchase) consumableEntry.getSecond()).getOrderId())) {
                                                    catOk = true;
                                                    break;
                                                }
                                                Purchase purchase = (Purchase) consumableEntry.getSecond();
                                                this.savedContinuation = activeLock;
                                                this.savedResult = client;
                                                this.savedClient = consumableIterator;
                                                this.savedList = consumableEntry;
                                                this.savedIterator = null;
                                                this.savedItem = null;
                                                this.state = 6;
                                                // The iterator and the current pair are saved so
                                                // that case 6 can resume with this same consumable
                                                // entry.
                                                consumableResult = BillingPayClient.acknowledgePurchase(client, purchase, this);
                                                if (consumableResult == suspended) {
                                                    return suspended;
                                                }
                                                consumablePhase = 1;
                                                continue;
                                            }
                                            // The last consumable pair has been handled; control
                                            // falls through to the final log and the normal exit.
                                            break l15;
                                        case 1:
                                            catOk = (Boolean) consumableResult;
                                            if (catOk) {
                                                // The id is marked here and removed after the
                                                // entry's end callback.
                                                BillingPayClient.getInAppOrderIds(client).add(((Purchase) consumableEntry.getSecond()).getOrderId());
                                            }
                                            break;
                                        default:
                                            if (BillingPayClient.getProductConfig(client).shouldRefreshProducts()) {
                                                client.notifyPriceChanged(BillingPayClient.getProductConfig(client).getRefreshProducts(), BillingPayClient.getLastPrice(client));
                                            }
                                            BillingPayClient.getProductConfig(client).onPurchasesUpdatedEnd(true, (Purchase) consumableEntry.getSecond());
                                            break l16;
                                    }
                                    // The consumable entry is sent only after a successful or
                                    // skipped acknowledge; its success callback waits for phase 2.
                                    if (catOk) {
                                        PurchaseEventType eventType = PurchaseEventType.CONSUMABLE;
                                        String productId = (String) consumableEntry.getFirst();
                                        Purchase purchase = (Purchase) consumableEntry.getSecond();
                                        PurchaseEntry entry = new PurchaseEntry(eventType, purchase, productId);
                                        this.savedContinuation = activeLock;
                                        this.savedResult = client;
                                        this.savedClient = consumableIterator;
                                        this.savedList = consumableEntry;
                                        this.savedIterator = null;
                                        this.savedItem = null;
                                        this.state = 7;
                                        if (BillingPayClient.clientSendPurchase(client, entry, this) == suspended) {
                                            return suspended;
                                        }
                                        consumablePhase = 2;
                                        continue;
                                    }
                                    BillingPayClient.getProductConfig(client).onPurchasesUpdatedEnd(false, null);
                                }
                                // Each consumable entry clears its order id once both the send and
                                // the callback have finished without throwing.
                                BillingPayClient.getInAppOrderIds(client).remove(((Purchase) consumableEntry.getSecond()).getOrderId());
                                consumablePhase = 0;
                            }
                        } catch (Throwable t) {
                            error = t;
                            break l2;
                        }
                    }
                    // Reached after the consumable loop ends or after an empty report; the lock
                    // from activeLock is used for the unlock in the normal exit.
                    try {
                        PurchaseUtils.getLogger().logInfo(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                        lockRef = activeLock;
                        break l1;
                    } catch (Throwable t) {
                        error = t;
                    }
                }
                // Every failure caught from state 2 on, and in the response check, passes here, so
                // the mutex is not left locked when the handling throws.
                lockRef.unlock(null);
                throw error;
            }
            // The mutex is released before Unit is returned, including after a failed billing
            // result.
            lockRef.unlock(null);
            return unit;
        } catch (Throwable e) {
            // Throwables raised outside the inner try blocks, such as in the process check or the
            // lock call, reach this point directly, with no unlock on the way.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T makes the compiler accept a checked throwable here; the
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
