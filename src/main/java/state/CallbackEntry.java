/*
 * An immutable pair. The type of target depends on kind, so a reader must cast target according to
 * kind.
 */
package state;

/**
 * One entry of the application's foreground/background list (MyApplication.pendingCallbacks): the
 * object told of the change and its kind (0 the AdMob app-open ad, 1 the update prompt, 2 the Unity
 * app-open ad).
 */
public final class CallbackEntry {
    public final Object target;
    public final int kind;

    public CallbackEntry(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
