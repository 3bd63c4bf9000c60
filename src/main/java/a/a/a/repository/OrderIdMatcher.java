package a.a.a.repository;

import L7.l_2;

import M7.m_2;

import crypto.XorCipher;

import com.android.billingclient.api.Purchase;

/**
 * Matches purchases that have the same order id as the given purchase.
 */
public final class OrderIdMatcher extends m_2 implements l_2
{
    public final Purchase purchase;

    public OrderIdMatcher(final Purchase purchase) {
        super(1);
        this.purchase = purchase;
    }

    @Override
    public final Object invoke(Object o) {
        M7.l_2.f(o, XorCipher.xorDecode(new byte[]{-54, 60}, new byte[]{}));
        return M7.l_2.a(((Purchase) o).getOrderId(), this.purchase.getOrderId());
    }
}
