/*
 * Runs the owner's pause dispatch and then its stop dispatch in one step.
 */
package androidx.lifecycle;

/**
 * The delayed pause step of ProcessLifecycleOwner (its own runnable dispatches pause, then stop, when no
 * activity resumed in time). Those two methods are package-private, so the app's copy reaches them here.
 */
public final class ProcessLifecycleDispatch {
    private ProcessLifecycleDispatch() {
    }

    public static void dispatchPauseAndStop(ProcessLifecycleOwner owner) {
        // Pause goes first because the owner sends stop only after it has sent pause.
        owner.dispatchPauseIfNeeded();
        owner.dispatchStopIfNeeded();
    }
}
