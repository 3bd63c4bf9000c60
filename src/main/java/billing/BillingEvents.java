/*
 * A static slot for the logger, null until set, plus a builder that puts quantity, product id,
 * product type and currency under Facebook's fb_ parameter names in a new Bundle on each call.
 */
package billing;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

/** The Facebook event logger (set at start beside FacebookLoggerHolder) and the parameters of a checkout event. */
public final class BillingEvents {
    public static AppEventsLogger appEventsLogger;

    public static Bundle createBundle(int quantity, long amountMicros, String productId, String productType, String currency) {
        Bundle bundle = new Bundle();
        bundle.putInt("fb_num_items", quantity);
        bundle.putString("fb_content_id", productId);
        bundle.putString("fb_content_type", productType);
        bundle.putString("fb_currency", currency);
        return bundle;
    }
}
