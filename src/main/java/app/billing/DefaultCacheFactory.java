package app.billing;

import app.vip.ListenerRegistry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultCacheFactory extends Lambda implements Function0 {
    public static final DefaultCacheFactory FACTORY = new DefaultCacheFactory(0);

    @Override
    public final Object invoke() {
        return new ListenerRegistry<>();
    }

    public DefaultCacheFactory(int arity) {
        super(arity);
    }
}
