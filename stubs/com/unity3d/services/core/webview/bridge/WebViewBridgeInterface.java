// Stand-in for Unity Ads: the web view bridge (message and reply proxy are androidx.webkit's types).
package com.unity3d.services.core.webview.bridge;

import android.net.Uri;
import android.webkit.WebView;

public interface WebViewBridgeInterface {
    void onHandleInvocation(WebView view, Object message, Uri sourceOrigin, boolean isMainFrame, Object replyProxy);

    void onHandleCallback(WebView view, Object message, Uri sourceOrigin, boolean isMainFrame, Object replyProxy);
}
