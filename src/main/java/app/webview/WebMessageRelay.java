/*
 * Lets the Unity WebView bridge receive androidx web messages and passes every argument through
 * unchanged. One class serves two channels: type 0 sends messages to onHandleInvocation, and every
 * other value sends them to onHandleCallback.
 */
package app.webview;

import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

import org.json.JSONException;

public final class WebMessageRelay implements WebViewCompat.WebMessageListener {
    public final WebViewBridgeInterface bridge;
    public final int type;

    /**
     * type is fixed at construction, so each registered listener serves only one channel.
     */
    public WebMessageRelay(WebViewBridgeInterface bridge, int type) {
        this.type = type;
        this.bridge = bridge;

    }

    @Override
    public final void onPostMessage(WebView webView, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame, JavaScriptReplyProxy replyProxy) {
        switch (type) {

            case 0:
                this.bridge.onHandleInvocation(webView, message, sourceOrigin, isMainFrame, replyProxy);

                break;

            default:
                this.bridge.onHandleCallback(webView, message, sourceOrigin, isMainFrame, replyProxy);

        }
    }
}
