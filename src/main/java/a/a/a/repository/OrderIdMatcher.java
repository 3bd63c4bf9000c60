/*
 * Predicate that returns true when a given Purchase has the same order id as the purchase captured
 * at construction; acknowledgePurchase uses it to drop earlier history entries for one order.
 */
package a.a.a.repository;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import crypto.XorCipher;

import com.android.billingclient.api.Purchase;
import kotlin.jvm.internal.Intrinsics;

/**
 * Matches purchases that have the same order id as the given purchase.
 */
public final class OrderIdMatcher extends Lambda implements Function1
{
    public final Purchase purchase;

    public OrderIdMatcher(final Purchase purchase) {
        super(1);
        this.purchase = purchase;
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter(o, XorCipher.xorDecode(new byte[]{-54, 60}, new byte[]{}));
        // areEqual treats two null order ids as equal, so purchases without an order id all match
        // one another.
        return Intrinsics.areEqual(((Purchase) o).getOrderId(), this.purchase.getOrderId());
    }
}
