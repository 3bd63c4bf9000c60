// Stand-in for Google's datatransport runtime: SDK internal (the schedule callback), called members only.
package app.common;

public interface CompletionCallback {
    void onSchedule(Exception error);
}
