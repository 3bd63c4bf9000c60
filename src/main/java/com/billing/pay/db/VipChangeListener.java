/*
 * A one-method listener; T is the type the VIP value arrives as.
 */
package com.billing.pay.db;

/** Told when the stored VIP state changes (app.vip.ListenerRegistry holds one per Context). */
public interface VipChangeListener<T> {
    void onVipChange(T value);
}
