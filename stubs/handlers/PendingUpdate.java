package handlers;

/**
 * Stand-in for an SDK-internal pending update that app.tasks.ViewTask's merged SDK lambdas apply
 * (opcode 26; no job of the app reaches it): applying it runs it.
 */
public abstract class PendingUpdate implements Runnable {
    public static void apply(PendingUpdate update) {
        update.run();
    }
}
