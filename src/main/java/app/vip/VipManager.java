/*
 * Tracks whether the user is VIP, judged only by whether a VipStatus is present, and forwards
 * purchase callbacks to an optional delegate. updateVipStatus stores the status and writes the
 * boolean through VipStatusObserver, an observable property delegate. The observer compares old
 * and new values and either asks the delegate to refresh or notifies the registry's listeners.
 * PROPERTIES supplies the Kotlin property reference that this delegate write requires. processVip
 * returns the delegate's answer when one is set, else the flag it was given.
 */
package app.vip;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.billing.pay.ByteStringHelper;

import app.billing.verify.PurchaseQuery;

import com.android.billingclient.api.Purchase;
import com.billing.pay.db.VipStatus;

import crypto.XorCipher;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import billing.listener.VipListener;

public final class VipManager implements VipListener {

    /**
     * May be null; then processVip echoes its input and VIP changes go to vipFlag's listeners
     * instead. The observer reads this field at each change, so reassigning it reroutes later
     * notifications.
     */
    public VipListener delegate;

    public VipStatus vipStatus;

    public final PurchaseQuery purchaseQuery;

    public final ListenerRegistry<Boolean> vipFlag;

    public final ReadWriteProperty isVipDelegate;

    public VipManager(ListenerRegistry<Boolean> vipFlag, VipStatus vipStatus, PurchaseQuery purchaseQuery, VipListener delegate) {
        super();
        Intrinsics.checkNotNullParameter(vipFlag, ByteStringHelper.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(purchaseQuery, ByteStringHelper.decode(new byte[]{}, new byte[]{}));
        this.vipFlag = vipFlag;
        this.vipStatus = vipStatus;
        this.purchaseQuery = purchaseQuery;
        this.delegate = delegate;

        // Seeded with the starting presence of a status, so only a switch between present and
        // absent counts as a change; for example, constructed with a status and then updated with
        // null gives true to false.
        VipStatusObserver vipStatusObserver = new VipStatusObserver(vipStatus != null, this);
        this.isVipDelegate = vipStatusObserver;
    }

    public static final Object lock = new Object();
    public static final KProperty[] PROPERTIES;

    static {
        byte[] encoded = {};
        ByteStringHelper.codec.getClass();
        String decoded = XorCipher.xorDecode(encoded, new byte[]{});
        Class<VipManager> clazz = VipManager.class;
        String decoded2 = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        KProperty[] kPropertyArr = new KProperty[1];
        // The single observed property's reference, built once so that each updateVipStatus call
        // can pass it to setValue.
        MutablePropertyReference1Impl propertyReference = new MutablePropertyReference1Impl(clazz, decoded, decoded2, 0);
        Reflection.mutableProperty1(propertyReference);
        kPropertyArr[0] = propertyReference;
        PROPERTIES = kPropertyArr;
    }

    public final void updateVipStatus(VipStatus status) {

        // Assigned before the observer fires, so anything it triggers already sees the new status.
        this.vipStatus = status;
        boolean isVip = status != null;

        ReadWriteProperty vipStatusObserver = this.isVipDelegate;
        Boolean newArgs = isVip;
        KProperty[] propertyArr = PROPERTIES;
        KProperty kProperty = propertyArr[0];
        // ObservableProperty stores the value and calls afterChange on every write, even an
        // unchanged one; the observer itself filters out non-changes.
        vipStatusObserver.setValue(this, kProperty, newArgs);
    }

    @Override // billing.listener.VipListener
    public void vipStatusRefresh() {
    }

    @Override // billing.listener.VipListener
    public boolean processVip(boolean isVip, List subscriptions, List lifetime) {

        byte[] encoded = {};
        boolean result = isVip;
        ByteStringHelper.codec.getClass();
        Intrinsics.checkNotNullParameter(subscriptions, XorCipher.xorDecode(encoded, new byte[]{}));
        Intrinsics.checkNotNullParameter(lifetime, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        VipListener vipListener = this.delegate;
        if (vipListener != null) {
            // The delegate's answer replaces the incoming flag; for example, isVip true with a
            // delegate returning false yields false.
            result = vipListener.processVip(isVip, subscriptions, lifetime);
        }
        return result;
    }
}
