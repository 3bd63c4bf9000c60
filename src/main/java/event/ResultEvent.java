/*
 * A plain holder whose fields are set by whoever creates it.
 */
package event;

import result.ResultItem;

/** A request's outcome: status 1 with its item on success, else the error. */
public final class ResultEvent {
    public Exception error;
    public int status;
    public ResultItem item;
}
