/*
 * Reads WebView's default user agent for the stored context and passes it to a consumer on the
 * calling thread. Any exception makes the consumer receive null instead; an
 * AndroidRuntimeException is also logged as a possibly missing WebView. The consumer is called
 * exactly once per request.
 */
package app.webview2;

import android.content.Context;
import android.util.AndroidRuntimeException;
import android.webkit.WebSettings;

import androidx.core.util.Consumer;

import kotlin.jvm.internal.Intrinsics;

import util.LogPrinter;
import util.Logger;

public final class UserAgentProvider {
    /**
     * Built with a null marker, which routes through Companion's public constructor.
     */
    public static final Companion Companion = new Companion(null);
    private static final String TAG = UserAgentProvider.class.getSimpleName();
    private final Context context;

    public UserAgentProvider(Context context) {
        // Throws at construction when context is null, so getUserAgent always has a context.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void getUserAgent(Consumer<String> consumer) {
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        String userAgent;
        try {
            userAgent = WebSettings.getDefaultUserAgent(this.context);
        } catch (Exception exception) {
            if (exception instanceof AndroidRuntimeException) {
                LogPrinter logPrinter = Logger.Companion;
                String tag = TAG;
                Intrinsics.checkNotNullExpressionValue(tag, "TAG");
                logPrinter.e(tag, "WebView could be missing here");
            }
            // Callers must handle null, because every failure, logged or not, ends here.
            consumer.accept(null);
            return;
        }
        consumer.accept(userAgent);
    }
}
