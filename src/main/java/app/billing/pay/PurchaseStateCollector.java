/*
 * Reacts to each purchase-state entry from the billing client by branching on the ordinal of
 * entry.source, calling the product repository and the VIP manager, and ending every completed
 * path by sending Unit on the billing client's event channel. The work is one resumable state
 * machine in handlePurchaseState. emit passes the entry in, and each suspend call stores this
 * collector and any value still needed in an EmitContinuation and sets its label. On resumption
 * the method is re-entered with that continuation. Labeled blocks act as jump targets, so a
 * resumed call breaks straight to the code after the call it waited on.
 */
package app.billing.pay;

import kotlinx.coroutines.channels.SendChannel;

import kotlinx.coroutines.flow.FlowCollector;

import com.android.billingclient.api.Purchase;
import com.billing.pay.db.AugmentedSkuDetails;
import com.billing.pay.db.VipStatus;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import app.lifecycle.PurchaseManager;
import app.lifecycle.PurchaseUtils;
import a.a.a.repository.PurchaseApi;
import app.billing.verify.PurchaseEntry;
import app.vip.VipManager;

import app.billing.BillingManager;

import java.util.List;

import billing.listener.VipListener;

import util.StringUtils;

import kotlin.ResultKt;
import kotlin.Unit;

/**
 * 初始化收集流的FlowCollector实现
 */
public final class PurchaseStateCollector<T> implements FlowCollector {
    /**
     * Shared manager holding the repository, VIP state, purchase state and billing client that the
     * branches read; each is checked for null before use and throws if unset.
     */
    public final BillingManager billingManager;

    public PurchaseStateCollector(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    /**
     * Ordinal 0 fetches the VIP status and applies it. Ordinal 1 clears purchases and resets the
     * VIP status when the user is currently VIP. Ordinal 2 acknowledges the purchase, looks up SKU
     * details by the signature data and launches a purchase flow for them. Ordinal 3 removes the
     * stored SKUs and asks the VIP listener to refresh when the purchase query has results. Any
     * other ordinal, or a failed condition, goes straight to the event send.
     */
    public final Object handlePurchaseState(PurchaseEntry entry, Continuation continuation) {
        // Set only when resuming at label 6; on a fresh call it stays false, so the VIP branch
        // goes on to clear purchases.
        boolean vipCheckResult = false;
        @DebugMetadata(c = "com.billing.pay.BillingPayManagerProxy$init$7$1$1", f = "BillingPayManagerProxy.kt", l = {198, 213,
                219, 221, 237, 257, 280, 291}, m = "emit")
        final class EmitContinuation extends ContinuationImpl {
            // Collector saved before each suspension and read back on resume.
            public Object owner;
            // Per-step saved value: the entry before acknowledgement, or the VIP manager before
            // removeSkus and clearPurchases.
            public Object value;
            // Saved VIP manager for a resume at label 6.
            public Object item;
            // Value or failure delivered by the last suspend call.
            public Object result;
            // Resume point 0 to 8; the sign bit marks a continuation handed back through
            // invokeSuspend.
            public int label;

            public EmitContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the sign bit tells handlePurchaseState that this continuation is being
                // resumed. The entry is passed as null because every later state restores what it
                // needs from the saved fields.
                label |= 0x80000000;
                return PurchaseStateCollector.this.handlePurchaseState(null, this);
            }
        }
        EmitContinuation cont;
        // 从挂起恢复时复用续体
        resolved: {
            // A continuation is reused only when it is an EmitContinuation with the sign bit set.
            // Anything else, including the caller's continuation on the first call, is wrapped in
            // a new EmitContinuation with label 0.
            if (EmitContinuation.class.isInstance(continuation)) {
                cont = (EmitContinuation) continuation;
                int flags = cont.label;
                if ((flags & 0x80000000) != 0) {
                    // Subtracting Integer.MIN_VALUE clears the sign bit: a stored 0x80000003
                    // becomes 3, so the switch resumes after querySkuDetails.
                    cont.label = flags - Integer.MIN_VALUE;
                    break resolved;
                }
            }
            cont = new EmitContinuation(continuation);
        }
        Object result = cont.result;
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = cont.label;
        Unit unit = Unit.INSTANCE;
        PurchaseStateCollector collector;
        notifyState: {
            statusFetched: {
                vipHandled: {
                    VipManager vipManager;
                    purchasesCleared: {
                        BillingManager billingMgr;
                        vipChecked: {
                            skuDetailsFetched: {
                                acknowledged: {
                                    VipManager skuVipManager;
                                    switch (label) {
                                        case 0:
                                            {
                                                ResultKt.throwOnFailure(result);
                                                // The branch choice rests on the enum's declaration
                                                // order, so reordering the enum changes which path
                                                // each entry takes.
                                                int ordinal = entry.source.ordinal();
                                                if (ordinal != 0) {
                                                    if (ordinal != 1) {
                                                        if (ordinal == 2) {
                                                            PurchaseUtils.randomInt();
                                                            PurchaseApi repository = billingManager.productRepository;
                                                            if (repository == null) {
                                                                StringUtils.throwUninitialized(ByteStringHelper.CIPHER, new byte[]{},
                                                                        new byte[]{});
                                                                throw null;
                                                            }
                                                            String signature = entry.signatureData;
                                                            Purchase purchase = entry.purchase;
                                                            // Saving the entry in value lets the acknowledged
                                                            // path read its signature data after resuming at
                                                            // label 2.
                                                            cont.owner = this;
                                                            cont.value = entry;
                                                            cont.label = 2;
                                                            if (repository.acknowledgePurchase(purchase, signature, cont) == state) {
                                                                return state;
                                                            }
                                                            collector = this;
                                                            break acknowledged;
                                                        }
                                                        if (ordinal == 3) {
                                                            BillingManager billingMgr2 = billingManager;
                                                            skuVipManager = billingMgr2.vipState;
                                                            if (skuVipManager != null) {
                                                                PurchaseUtils.randomInt();
                                                                // Stored SKUs are removed only when the VIP
                                                                // manager's purchase query has at least one result;
                                                                // with no results or no VIP manager, the entry just
                                                                // triggers the event send.
                                                                if (!skuVipManager.purchaseQuery.getResults().isEmpty()) {
                                                                    PurchaseApi repository2 = billingMgr2.productRepository;
                                                                    if (repository2 == null) {
                                                                        StringUtils.throwUninitialized(ByteStringHelper.CIPHER, new byte[]{},
                                                                                new byte[]{});
                                                                        throw null;
                                                                    }
                                                                    PurchaseManager skuList = billingMgr2.purchaseState;
                                                                    if (skuList == null) {
                                                                        StringUtils.throwUninitialized(ByteStringHelper.CIPHER, new byte[]{},
                                                                                new byte[]{});
                                                                        throw null;
                                                                    }
                                                                    List<String> list = skuList.skus;
                                                                    cont.owner = this;
                                                                    cont.value = skuVipManager;
                                                                    cont.label = 5;
                                                                    if (repository2.removeSkus(list, cont) == state) {
                                                                        return state;
                                                                    }
                                                                    collector = this;
                                                                    // This break leaves the switch, not a labeled block,
                                                                    // and continues at the VIP listener refresh below.
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        billingMgr = billingManager;
                                                        vipManager = billingMgr.vipState;
                                                        if (vipManager != null) {
                                                            PurchaseUtils.randomInt();
                                                            // Reads the first delegated property of VipManager;
                                                            // only a true value leads on to clearing purchases.
                                                            if ((Boolean) vipManager.isVipDelegate.getValue(vipManager, VipManager.PROPERTIES[0])) {
                                                                collector = this;
                                                                break vipChecked;
                                                            }
                                                        }
                                                    }
                                                    // Reached for ordinal 1 when there is no VIP manager
                                                    // or the user is not VIP, for ordinal 3 when its
                                                    // conditions fail, and for ordinals above 3; only
                                                    // the event send follows.
                                                    collector = this;
                                                    break notifyState;
                                                }
                                                PurchaseUtils.randomInt();
                                                PurchaseApi repository = billingManager.productRepository;
                                                if (repository == null) {
                                                    StringUtils.throwUninitialized(ByteStringHelper.CIPHER, new byte[]{}, new byte[]{});
                                                    throw null;
                                                }
                                                Purchase purchase = entry.purchase;
                                                String signature = entry.signatureData;
                                                cont.owner = this;
                                                cont.label = 1;
                                                // On a direct return the status is in result, which
                                                // the statusFetched block casts to VipStatus; a
                                                // resume at label 1 lands in the same place.
                                                result = repository.fetchVipStatus(purchase, signature, cont);
                                                if (result == state) {
                                                    return state;
                                                }
                                                collector = this;
                                                break statusFetched;
                                            }
                                        case 1:
                                            // Each resume case restores the collector and, where
                                            // needed, the saved value, then rethrows a failure
                                            // before jumping to the code after its suspend call.
                                            collector = (PurchaseStateCollector) cont.owner;
                                            ResultKt.throwOnFailure(result);
                                            break statusFetched;
                                        case 2:
                                            entry = (PurchaseEntry) cont.value;
                                            collector = (PurchaseStateCollector) cont.owner;
                                            ResultKt.throwOnFailure(result);
                                            break acknowledged;
                                        case 3:
                                            collector = (PurchaseStateCollector) cont.owner;
                                            ResultKt.throwOnFailure(result);
                                            break skuDetailsFetched;
                                        case 4:
                                            collector = (PurchaseStateCollector) cont.owner;
                                            ResultKt.throwOnFailure(result);
                                            break notifyState;
                                        case 5:
                                            skuVipManager = (VipManager) cont.value;
                                            collector = (PurchaseStateCollector) cont.owner;
                                            ResultKt.throwOnFailure(result);
                                            break;
                                        case 6:
                                            vipManager = (VipManager) cont.item;
                                            billingMgr = (BillingManager) cont.value;
                                            collector = (PurchaseStateCollector) cont.owner;
                                            ResultKt.throwOnFailure(result);
                                            vipCheckResult = (Boolean) result;
                                            break vipChecked;
                                        case 7:
                                            vipManager = (VipManager) cont.value;
                                            collector = (PurchaseStateCollector) cont.owner;
                                            ResultKt.throwOnFailure(result);
                                            break purchasesCleared;
                                        case 8:
                                            ResultKt.throwOnFailure(result);
                                            // Label 8 is the event send, the last step, so
                                            // resuming there just completes with Unit.
                                            return unit;
                                        default:
                                            {
                                                throw new IllegalStateException(ByteStringHelper.decode(new byte[]{},
                                                        new byte[]{}));
                                            }
                                    }
                                    // Reached only after removeSkus, either directly or on resume
                                    // at label 5; a missing listener is skipped without error.
                                    VipListener vipListener = skuVipManager.delegate;
                                    if (vipListener != null) {
                                        vipListener.vipStatusRefresh();
                                    }
                                    break vipHandled;
                                }
                                PurchaseApi repository3 = collector.billingManager.productRepository;
                                if (repository3 == null) {
                                    StringUtils.throwUninitialized(ByteStringHelper.CIPHER, new byte[]{}, new byte[]{});
                                    throw null;
                                }
                                String str5 = entry.signatureData;
                                cont.owner = collector;
                                // The entry is not read after this point, so its reference is
                                // dropped from the continuation.
                                cont.value = null;
                                cont.label = 3;
                                result = repository3.querySkuDetails(str5, cont);
                                if (result == state) {
                                    return state;
                                }
                            }
                            AugmentedSkuDetails details = (AugmentedSkuDetails) result;
                            // A null lookup result skips the purchase flow but still sends the
                            // event.
                            if (details != null) {
                                PurchaseApi repository5 = collector.billingManager.productRepository;
                                if (repository5 == null) {
                                    StringUtils.throwUninitialized(ByteStringHelper.CIPHER, new byte[]{}, new byte[]{});
                                    throw null;
                                }
                                cont.owner = collector;
                                cont.label = 4;
                                // Launches the purchase flow for the found details with false as
                                // the second argument, resuming at label 4.
                                if (repository5.launchPurchaseFlow(details, false, cont) == state) {
                                    return state;
                                }
                            }
                            break notifyState;
                        }
                        // A true result, which only a resume at label 6 can give, skips clearing
                        // and goes straight to the event send.
                        if (vipCheckResult) {
                            break notifyState;
                        }
                        PurchaseApi repository6 = billingMgr.productRepository;
                        if (repository6 == null) {
                            StringUtils.throwUninitialized(ByteStringHelper.CIPHER, new byte[]{}, new byte[]{});
                            throw null;
                        }
                        cont.owner = collector;
                        cont.value = vipManager;
                        cont.item = null;
                        cont.label = 7;
                        if (repository6.clearPurchases(cont) == state) {
                            return state;
                        }
                    }
                    // After purchases are cleared, the VIP status is reset to null.
                    vipManager.updateVipStatus(null);
                }
                break notifyState;
            }
            // Status from fetchVipStatus, either returned directly or delivered on resume at label
            // 1; it is applied only if the VIP manager exists.
            VipStatus status = (VipStatus) result;
            VipManager currentVipManager = collector.billingManager.vipState;
            if (currentVipManager != null) {
                currentVipManager.updateVipStatus(status);
            }
        }
        // Every path that does not throw ends here, so the event channel gets one Unit per handled
        // entry.
        BillingPayClient billingClient = collector.billingManager.billingDelegate;
        if (billingClient == null) {
            StringUtils.throwUninitialized(ByteStringHelper.CIPHER, new byte[]{}, new byte[]{});
            throw null;
        }
        SendChannel eventChannel = billingClient.eventChannel;
        // Clears the saved fields before the last suspension, since no later step reads them.
        cont.owner = null;
        cont.value = null;
        cont.item = null;
        cont.label = 8;
        // send can suspend when the channel cannot take the value yet; resuming at label 8
        // finishes the call.
        if (eventChannel.send(unit, cont) == state) {
            return state;
        }
        return unit;
    }

    @Override
    public Object emit(Object item, Continuation continuation) {
        // Casts each flow value to PurchaseEntry; a value of another type throws
        // ClassCastException.
        return handlePurchaseState((PurchaseEntry) item, continuation);
    }
}
