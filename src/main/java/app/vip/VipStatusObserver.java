/*
 * Reacts to writes of VipManager's VIP flag. After each write it compares the old and new booleans
 * and, only on a real change, either asks the manager's current delegate to refresh or, with no
 * delegate, calls every listener registered in the manager's ListenerRegistry with the new value.
 */
package app.vip;

import app.billing.pay.ByteStringHelper;

import android.content.Context;

import com.billing.pay.db.VipChangeListener;

import crypto.XorCipher;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

import billing.listener.VipListener;

public final class VipStatusObserver extends ObservableProperty {

    public final VipManager vipManager;

    public VipStatusObserver(Object obj, VipManager vipManager) {
        // This initial value serves as oldValue for the first afterChange.
        super(obj);
        this.vipManager = vipManager;
    }

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {

        byte[] encoded = {};
        ByteStringHelper.codec.getClass();
        Intrinsics.checkNotNullParameter(property, XorCipher.xorDecode(encoded, new byte[]{}));
        // Unboxing is safe for VipManager's writes, which always pass a boxed primitive boolean.
        Boolean newVip = (Boolean) newValue;
        Boolean oldVip = (Boolean) oldValue;
        boolean hasChanged = oldVip.booleanValue() != newVip.booleanValue();
        VipListener delegate = this.vipManager.delegate;

        if (delegate != null) {

            // With a delegate set, the registry's listeners are not called at all, even on a
            // change.
            if (hasChanged) {
                delegate.vipStatusRefresh();
            }

        } else {
            // 没有代理时直接通知已注册的监听器
            ListenerRegistry<Boolean> registry = vipManager.vipFlag;
            String name = property.getName();
            registry.getClass();
            Intrinsics.checkNotNullParameter(name, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
            if (hasChanged) {
                // HashMap iteration order is unspecified, so listeners must not rely on call
                // order; the Context key is not passed to them.
                for (Map.Entry<Context, VipChangeListener<Boolean>> entry : registry.listeners.entrySet()) {
                    Context context = entry.getKey();
                    entry.getValue().onVipChange(newVip);
                }
            }
        }
    }
}
