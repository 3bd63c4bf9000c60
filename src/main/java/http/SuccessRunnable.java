/*
 * Posted to the request's main-thread handler together with a response body.
 */
package http;

/**
 * Hands a successful search response body to the request's callback, on the main thread.
 */
public final class SuccessRunnable implements Runnable {
    public final HttpRequest request;
    public final String body;

    public SuccessRunnable(HttpRequest request, String body) {
        this.request = request;
        this.body = body;
    }

    @Override
    public void run() {
        // callback is read when the runnable runs, so one cleared after posting drops the body
        // silently.
        if (request.callback != null) {
            request.callback.onSuccess(body);
        }
    }
}
