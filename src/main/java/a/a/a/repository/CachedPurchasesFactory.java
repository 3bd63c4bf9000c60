package a.a.a.repository;

import M7.m_2;

import L7.a_2;

import java.util.ArrayList;

public final class CachedPurchasesFactory extends m_2 implements a_2 {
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
