/*
 * Adds nothing to WebView but its one-argument constructor, so building one needs only a Context.
 */
package widget;

import android.content.Context;
import android.webkit.WebView;

/**
 * The web view that the privacy-policy dialog shows as its content.
 */
public class PrivacyPolicyView extends WebView {
    public PrivacyPolicyView(Context context) {
        super(context);
    }
}
