package Z7;

import X7.A0;

public final class x implements A0 {
    public final X7.l_2 a;

    public x(X7.l_2 delegate) {
        this.a = delegate;
    }

    @Override
    public final void a(c8.s segment, int index) {
        this.a.a(segment, index);
    }
}
