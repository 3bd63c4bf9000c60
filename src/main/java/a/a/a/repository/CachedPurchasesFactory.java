/*
 * Creates a new empty ArrayList on each invoke; PurchaseRepository hands the INSTANCE singleton to
 * a lazy initializer, which builds its purchase history list once.
 */
package a.a.a.repository;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class CachedPurchasesFactory extends Lambda implements Function0 {
    public static final CachedPurchasesFactory INSTANCE;

    @Override
    public Object invoke() {
        return new ArrayList();
    }

    static {
        CachedPurchasesFactory o = new CachedPurchasesFactory();
        INSTANCE = o;
    }

    public CachedPurchasesFactory() {
        super(0);
    }
}
