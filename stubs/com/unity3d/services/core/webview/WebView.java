// Stand-in for Unity Ads: SDK internal, called members only; they do nothing.
package com.unity3d.services.core.webview;

import android.webkit.ValueCallback;

public class WebView {
    public static void a(WebView webView, String script, ValueCallback callback) {
    }
}
