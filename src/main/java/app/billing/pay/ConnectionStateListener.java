/*
 * Connects the Play Billing setup callbacks to one waiting coroutine. Each listener is built with
 * the suspended continuation and the attempt number, and the first callback to arrive resumes it.
 * A disconnect resumes it with null and a finished setup resumes it with the BillingResult; both
 * log the attempt. Later callbacks are dropped because the continuation is already completed.
 */
package app.billing.pay;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import crypto.XorCipher;

import app.net.AppCallbackHolder;

import app.lifecycle.PurchaseUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

public final class ConnectionStateListener implements BillingClientStateListener {
    public final CancellableContinuation continuation;
    public final int attempt;

    public ConnectionStateListener(CancellableContinuation continuation, int attempt) {
        this.continuation = continuation;
        this.attempt = attempt;
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Only the first callback may resume, because resuming a completed continuation a second
        // time throws. This return keeps a late disconnect after setup from doing that.
        if (this.continuation.isCompleted()) {
            return;
        }
        AppCallbackHolder logger = PurchaseUtils.getLogger();
        byte[] data = {};
        logger.logInfo(XorCipher.decode(data, new byte[]{}) + this.attempt);
        // Null tells the waiting caller there is no setup result. The handler runs only if the
        // caller was already cancelled when this resume lands.
        this.continuation.resume(null, new DisconnectedHandler(this.attempt));
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        byte[] data = {};
        Intrinsics.checkNotNullParameter(billingResult, XorCipher.decode(data, new byte[]{}));
        if (this.continuation.isCompleted()) {
            return;
        }
        AppCallbackHolder logger = PurchaseUtils.getLogger();
        StringBuilder sb = new StringBuilder();
        byte[] data2 = {};
        sb.append(XorCipher.decode(data2, new byte[]{}));
        sb.append(billingResult.getResponseCode());
        byte[] data3 = {};
        sb.append(XorCipher.decode(data3, new byte[]{}));
        sb.append(this.attempt);
        logger.logInfo(sb.toString());
        this.continuation.resume(billingResult, new SetupFinishedHandler(this.attempt));
    }
}
