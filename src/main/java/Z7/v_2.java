package Z7;

import X7.C_2;
import X7.c0;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class v_2 extends X7.a_2 implements w_2, k_2 {
    public final g_2 d;

    public v_2(D7.k_2 context, g_2 state) {
        super(context, true);
        this.d = state;
    }

    @Override
    public final void a(CancellationException cancellationException) {
        if (isCancelled()) {
            return;
        }
        x(cancellationException == null ? new c0(z(), null, this) : cancellationException);
    }

    @Override
    public final void a0(boolean handled, Throwable cause) {
        g_2 state = this.d;
        if (state.k(false, cause) || handled) {
            return;
        }
        C_2.p(c, cause);
    }

    @Override
    public final void b0(Object obj) {
        z7.x value = (z7.x) obj;
        this.d.p(null);
    }

    @Override
    public final Object d(b8.k_2 instance) {
        g_2 state = this.d;
        state.getClass();
        return g_2.E(state, instance);
    }

    // Stores the handler; if the slot holds the pending marker instead, swaps in the invoked marker and runs the handler at once
    public final void d0(u handler) {
        g_2 state = this.d;
        state.getClass();
        AtomicReferenceFieldUpdater updater;
        do {
            updater = g_2.k;
            if (updater.compareAndSet(state, null, handler)) {
                return;
            }
        } while (updater.get(state) == null);
        Object current;
        while (true) {
            current = updater.get(state);
            B6.b_2 pending = i_2.q;
            if (current != pending) {
                break;
            }
            B6.b_2 invoked = i_2.r;
            do {
                if (updater.compareAndSet(state, pending, invoked)) {
                    handler.invoke(state.s());
                    return;
                }
            } while (updater.get(state) == pending);
        }
        if (current == i_2.r) {
            throw new IllegalStateException("Another handler was already registered and successfully invoked");
        }
        throw new IllegalStateException(("Another handler is already registered: " + current).toString());
    }

    @Override
    public final Object g(Object obj) {
        return this.d.g(obj);
    }

    @Override
    public final Object j(F7.c continuation) {
        return this.d.j(continuation);
    }

    @Override
    public final Object m() {
        return this.d.m();
    }

    @Override
    public final boolean p(Throwable cause) {
        return this.d.k(false, cause);
    }

    @Override
    public final Object r(D7.f_2 continuation, Object obj) {
        return this.d.r(continuation, obj);
    }

    @Override
    public final void x(CancellationException cancellationException) {
        this.d.k(true, cancellationException);
        w(cancellationException);
    }
}
