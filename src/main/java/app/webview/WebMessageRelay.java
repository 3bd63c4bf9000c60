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

    public WebMessageRelay(WebViewBridgeInterface webViewBridgeInterface, int i) {
        this.type = i;
        this.bridge = webViewBridgeInterface;

    }

    @Override
    public final void onPostMessage(WebView webView, WebMessageCompat webMessageCompat, Uri uri, boolean z10, JavaScriptReplyProxy javaScriptReplyProxy) {
        switch (type) {

            case 0:
                this.bridge.onHandleInvocation(webView, webMessageCompat, uri, z10, javaScriptReplyProxy);

                break;

            default:
                this.bridge.onHandleCallback(webView, webMessageCompat, uri, z10, javaScriptReplyProxy);

        }
    }
}
