package app.callbacks2;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;

public final class IntentUrlWebViewClient extends WebViewClient {

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // intent:// links are not opened; the page's http(s) fallback URL is loaded instead
        if (url.startsWith("intent://")) {
            try {
                // The string is parsed by the intent: scheme rules.
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                if (intent != null) {
                    String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                    webView.stopLoading();
                    if (isWebUrl(fallbackUrl)) {
                        webView.loadUrl(fallbackUrl);
                    }
                    // Returning true tells the WebView not to load the original URL, even when no
                    // usable fallback was found and nothing loads.
                    return true;
                }
            } catch (URISyntaxException ignore) {
            }
        }
        return false;
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
