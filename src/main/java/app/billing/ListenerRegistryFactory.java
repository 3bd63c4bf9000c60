/*
 * Kotlin no-argument function that makes a new, empty ListenerRegistry on each invoke; FACTORY is
 * one shared instance of it.
 */
package app.billing;

import app.vip.ListenerRegistry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListenerRegistryFactory extends Lambda implements Function0 {
    public static final ListenerRegistryFactory FACTORY = new ListenerRegistryFactory(0);

    @Override
    public final Object invoke() {
        return new ListenerRegistry<>();
    }

    public ListenerRegistryFactory(int arity) {
        super(arity);
    }
}
