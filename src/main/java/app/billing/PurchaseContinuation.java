/*
 * Saves the arguments and locals of BillingManager.launchBillingFlow between suspension points. On
 * resume, invokeSuspend records the resumed value, marks label and resultState as resumed, and
 * calls launchBillingFlow again with this object so that it continues at the stored label.
 */
package app.billing;

import kotlin.jvm.internal.Ref;

import android.app.Activity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import billing.listener.BillingUpdateListener;

// Suspend state of BillingManager.launchBillingFlow.
public final class PurchaseContinuation extends ContinuationImpl {
    // BillingManager reads the state under these names.
    public String orderId;
    public String developerPayload;
    public String extra;
    public String token;
    /**
     * A Kotlin Ref.BooleanRef, so the same mutable flag can be read and changed across
     * suspensions.
     */
    public Ref.BooleanRef subscriptionRef;
    public Object data;
    public int resultState;
    public BillingManager stateOwner;
    public Activity activity;
    public String sku;
    public String productType;
    public String offerToken;
    public String purchaseToken;
    public BillingUpdateListener flowParams;
    public BillingUpdateListener listener;
    public String message;
    public int mode;
    public Object result;
    public int label;
    /**
     * The manager that launchBillingFlow is re-entered on.
     */
    public final BillingManager owner;

    public PurchaseContinuation(BillingManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks a resumed call
        label |= 0x80000000;
        data = result;
        resultState |= 0x80000000;
        return owner.launchBillingFlow(null, null, null, null, null, 0, null, this);
    }
}
