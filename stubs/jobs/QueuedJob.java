package jobs;

/**
 * Stand-in for an SDK-internal queued job that app.tasks.ViewTask's merged SDK lambdas run (opcode 5;
 * no job of the app reaches it): processing a job runs it.
 */
public abstract class QueuedJob implements Runnable {
    public static void process(QueuedJob job) {
        job.run();
    }
}
