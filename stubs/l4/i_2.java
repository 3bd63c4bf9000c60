// Stand-in for Firebase's Dependency (renamed l4.i_2).
package l4;

public final class i_2 {
    public final q a;
    /** 0 optional, 1 required, 2 set. */
    public final int b;
    /** 0 direct, 1 provider, 2 deferred. */
    public final int c_3;

    public i_2(q type, int kind, int injection) {
        a = type;
        b = kind;
        c_3 = injection;
    }
}
