/*
 * Creates a fresh empty ArrayList on each invoke; PurchaseRepository lazily uses the INSTANCE
 * singleton to build its active purchase list.
 */
package a.a.a.repository;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class PurchasesFactory extends Lambda implements Function0 {
    public static final PurchasesFactory INSTANCE;

    @Override
    public Object invoke() {
        return new ArrayList();
    }

    static {
        PurchasesFactory o = new PurchasesFactory();
        INSTANCE = o;
    }

    public PurchasesFactory() {
        super(0);
    }
}
