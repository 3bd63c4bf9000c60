/*
 * Runs billing start-up as a resumable coroutine: it connects the billing client, refreshes
 * purchases, enriches the subscription SKU list and then the merged SKU list, and finally launches
 * InitCollectLambda to collect purchase state. Each step awaits the previous one, and the label
 * field records which suspend point to resume after, so the steps always run in that order. The
 * receiving CoroutineScope is kept in the scope field across suspensions because the final launch
 * needs it.
 */
package app.billing.pay;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.lifecycle.PurchaseManager;
import app.lifecycle.PurchaseUtils;

import app.billing.BillingManager;

import java.util.List;

import app.net.AppCallbackHolder;

import util.StringUtils;

import kotlin.ResultKt;
import kotlin.Unit;

/**
 * 初始化后启动初始化协程收集流
 */
@DebugMetadata(c = "com.billing.pay.BillingPayManagerProxy$init$7", f = "BillingPayManagerProxy.kt", l = {175, 180, 184}, m = "invokeSuspend")
public final class BillingPayInitLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Resume point: 0 means not started, and 1 to 3 mean resuming after the connection, the first
    // enrichment and the second enrichment.
    public int label;
    // Receiver CoroutineScope, set by create or invoke and rewritten before each suspension so it
    // is still available on resume.
    public Object scope;
    public final BillingManager manager;

    public BillingPayInitLambda(BillingManager manager, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object any, Continuation continuation) {
        // Each call gets a new instance with label 0, so a started state machine is never reused
        // for another run.
        BillingPayInitLambda lambda = new BillingPayInitLambda(manager, continuation);
        lambda.scope = any;
        return lambda;
    }

    @Override
    public Object invoke(Object any, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) any;
        // Same as create, but runs the body at once with Unit as the initial result.
        BillingPayInitLambda lambda = new BillingPayInitLambda(manager, (Continuation) continuation);
        lambda.scope = coroutineScope;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        CoroutineScope currentScope;
        mergedEnriched: {
            subscriptionsEnriched: {
                // A resumed run jumps past the steps already done; for example, label 2 breaks out
                // of subscriptionsEnriched and continues with the merged SKU enrichment.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label != 3) {
                                throw new IllegalStateException(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                            }
                            currentScope = (CoroutineScope) scope;
                            // Rethrows a failure delivered by the resumed call before any further
                            // step runs.
                            ResultKt.throwOnFailure(result);
                            break mergedEnriched;
                        }
                        currentScope = (CoroutineScope) scope;
                        ResultKt.throwOnFailure(result);
                        break subscriptionsEnriched;
                    }
                    currentScope = (CoroutineScope) scope;
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    currentScope = (CoroutineScope) scope;
                    BillingPayClient billingMgr = this.manager.billingDelegate;
                    // The billing client must be set before init runs; otherwise this throws
                    // instead of connecting.
                    if (billingMgr == null) {
                        StringUtils.throwUninitialized(ByteStringHelper.CIPHER, new byte[]{}, new byte[]{});
                        throw null;
                    }
                    scope = currentScope;
                    this.label = 1;
                    // If the connection call suspends, COROUTINE_SUSPENDED is passed up, and the
                    // coroutine later re-enters with label 1 and continues at the logging step.
                    if (BillingPayClient.startConnectionWithDefaults(billingMgr, 0L, 0L, 0.0, this, 7) == state) {
                        return state;
                    }
                }
                AppCallbackHolder logger = PurchaseUtils.getLogger();
                logger.logInfo(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                // Purchases are refreshed only after the connection step has finished.
                this.manager.refreshPurchases();
                BillingManager billingMgr2 = this.manager;
                PurchaseManager purchaseManager = billingMgr2.purchaseState;
                if (purchaseManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
                    throw null;
                }
                List<String> subList = purchaseManager.subscriptionSkus;
                String s = ByteStringHelper.decode(new byte[]{}, new byte[]{});
                scope = currentScope;
                this.label = 2;
                // The first enrichment uses the subscription SKUs; on suspension it resumes with
                // label 2.
                if (billingMgr2.enrichSubscriptions(subList, s, this) == state) {
                    return state;
                }
            }
            BillingManager billingMgr3 = this.manager;
            PurchaseManager purchaseManager2 = billingMgr3.purchaseState;
            if (purchaseManager2 == null) {
                StringUtils.throwUninitialized(ByteStringHelper.CIPHER, new byte[]{}, new byte[]{});
                throw null;
            }
            // The second enrichment works on the list from PurchaseUtils.mergeSkus and resumes
            // with label 3.
            List<String> mergedList = PurchaseUtils.mergeSkus(purchaseManager2);
            String s = ByteStringHelper.decode(new byte[]{}, new byte[]{});
            scope = currentScope;
            this.label = 3;
            if (billingMgr3.enrichSubscriptions(mergedList, s, this) == state) {
                return state;
            }
        }
        // Collection runs as a separate child of the same scope on the default dispatcher, so this
        // coroutine completes with Unit without waiting for it.
        BuildersKt.launch(currentScope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new InitCollectLambda(this.manager, null));
        return Unit.INSTANCE;
    }
}
