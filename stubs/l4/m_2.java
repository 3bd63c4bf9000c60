// Stand-in for Firebase's Lazy (renamed l4.m_2): a provider's value, made once.
package l4;

import w4.a_2;

public final class m_2 implements a_2 {
    private a_2 provider;
    private Object value;

    public m_2(a_2 provider) {
        this.provider = provider;
    }

    @Override
    public synchronized Object get() {
        if (provider != null) {
            value = provider.get();
            provider = null;
        }
        return value;
    }
}
