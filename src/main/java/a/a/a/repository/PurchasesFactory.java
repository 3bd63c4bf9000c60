package a.a.a.repository;

import M7.m_2;

import L7.a_2;

import java.util.ArrayList;

public final class PurchasesFactory extends m_2 implements a_2 {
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
