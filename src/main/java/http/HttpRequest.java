/*
 * Runs an address-search GET with one shared OkHttp client and keeps the main-thread Handler and
 * the SearchState that results are posted to.
 */
package http;

import android.os.Handler;
import android.os.Looper;

import adapter.TaggedDelegate;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import search.SearchState;

/**
 * One address search over HTTP: a GET on the search service, answered on the main thread through
 * handler (SuccessRunnable, or TaskRunnable 2 on failure). Nothing is delivered once callback is
 * cleared (the page closed).
 */
public final class HttpRequest {
    /**
     * Static, so every request shares one client with its connection pool and threads.
     */
    public static final OkHttpClient client = new OkHttpClient();

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whatever thread the
     * network answer comes on.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Not final, so it can be set to null when the page closes; SuccessRunnable checks it before
     * delivering.
     */
    public SearchState callback;

    public HttpRequest(SearchState callback) {
        this.callback = callback;
    }

    /**
     * The service's base URL: the system property "search.base.url", else the search_base_url
     * string resource.
     */
    public static String baseUrl(SearchAddressActivity activity) {
        // The system property wins when it is set; the resource is read on every call, so this
        // needs a live activity.
        return System.getProperty("search.base.url", activity.getString(location.changer.fake.gps.spoof.emulator.R.string.search_base_url));
    }

    public void get(String url) {
        // enqueue runs the call asynchronously on OkHttp's threads; the answer goes to the
        // TaggedDelegate built with this request and tag 12.
        client.newCall(new Request.Builder().url(url).build()).enqueue(new TaggedDelegate(this, 12));
    }
}
