package countdown;

/** A count of outstanding parts; at zero app.task.TaskRunnable 8 marks it done and tells the callback. */
public final class CountdownTask {
    public int count;
    public boolean done;
    public final Callback callback;

    public CountdownTask(int count, Callback callback) {
        this.count = count;
        this.callback = callback;
    }

    public interface Callback {
        void notifyDone();
    }
}
