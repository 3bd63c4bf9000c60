// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

import android.webkit.WebView;
import com.applovin.impl.sdk.network.e_2;
import com.applovin.sdk.AppLovinPostbackListener;

public class b8_2 {
    public static void a(b8_2 owner, WebView webView) {
    }

    public static void c(b8_2 owner, String url) {
    }

    public static void e(b8_2 owner, e_2 request, AppLovinPostbackListener listener) {
    }
}
