package app.billing.pay;

import crypto.XorCipher;

import app.lifecycle.PurchaseUtils;

import z7.x;

public final class SetupFinishedHandler extends M7.m_2 implements L7.l_2 {
    public final int attempt;

    @Override
    public Object invoke(Object value) {
        Throwable th = (Throwable) value;
        byte[] data = {15, 52};
        M7.l_2.f(th, XorCipher.decode(data, new byte[]{}));
        PurchaseUtils.getLogger().logInfo(XorCipher.decode(new byte[]{}, new byte[]{}) + attempt);
        return x.a;
    }

    public SetupFinishedHandler(int i) {
        super(1);
        this.attempt = i;
    }
}
