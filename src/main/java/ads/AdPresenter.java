/*
 * Extends AdProvider with two presenter calls: asking for consent and reporting through a
 * TaggedDelegate, and showing an ad around a dialog with a delay, two values, two flags and a show
 * handler.
 */
package ads;

import ads.core.AdProvider;

import adapter.TaggedDelegate;

import android.app.Activity;
import android.app.Dialog;

public interface AdPresenter extends AdProvider {
    void requestConsent(Activity activity, String key, TaggedDelegate taggedDelegate);

    void showDialogAd(Activity activity, String key, Dialog dialog, long delay, int firstValue, int secondValue, boolean firstFlag, boolean secondFlag, AdShowHandler handler);
}
