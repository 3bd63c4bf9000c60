/*
 * The cancellation handler given with the setup-finished resume in ConnectionStateListener. It is
 * called with the cause only if the waiting coroutine was already cancelled. It requires that
 * cause to be non-null and logs the attempt number at info level.
 */
package app.billing.pay;

import crypto.XorCipher;

import app.lifecycle.PurchaseUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SetupFinishedHandler extends Lambda implements Function1 {
    public final int attempt;

    @Override
    public Object invoke(Object value) {
        Throwable th = (Throwable) value;
        byte[] data = {15, 52};
        Intrinsics.checkNotNullParameter(th, XorCipher.decode(data, new byte[]{}));
        PurchaseUtils.getLogger().logInfo(XorCipher.decode(new byte[]{}, new byte[]{}) + attempt);
        return Unit.INSTANCE;
    }

    public SetupFinishedHandler(int i) {
        super(1);
        this.attempt = i;
    }
}
