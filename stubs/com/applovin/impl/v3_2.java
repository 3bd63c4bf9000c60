// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

import android.webkit.WebView;

public class v3_2 {
    public static void a(v3_2 owner, WebView webView) {
    }

    public static void f(v3_2 owner, String value) {
    }
}
