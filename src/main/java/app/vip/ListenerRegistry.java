/*
 * Keeps one VipChangeListener per Android Context in a HashMap, which VipStatusObserver walks to
 * announce VIP changes when VipManager has no delegate.
 */
package app.vip;

import app.billing.pay.ByteStringHelper;

import android.content.Context;

import com.billing.pay.db.VipChangeListener;

import crypto.XorCipher;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ListenerRegistry<T> {

    public final HashMap<Context, VipChangeListener<T>> listeners;

    public ListenerRegistry() {
        listeners = new HashMap<>();
    }

    public final void addListener(Context context, VipChangeListener<T> vipChangeListener) {
        byte[] encoded = {};
        ByteStringHelper.codec.getClass();
        Intrinsics.checkNotNullParameter((Object) context, XorCipher.xorDecode(encoded, new byte[]{}));
        Intrinsics.checkNotNullParameter((Object) vipChangeListener, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        // Registering again under the same Context replaces the earlier listener rather than
        // adding a second one.
        this.listeners.put(context, vipChangeListener);
    }
}
