/*
 * Implementers receive an event and, separately, boolean status changes, through two methods.
 */
package result;

import event.ResultEvent;

/** Takes a request's outcome as an event, and its status changes (library.version.ComponentHolder 1). */
public interface ResultDispatcher {
    void dispatch(ResultEvent event);

    void onStatusChanged(boolean status);
}
