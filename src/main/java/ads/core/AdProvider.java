/*
 * Every method has an empty default body, so an implementer overrides only the entry points it
 * uses. A call to any other one returns without loading and without telling the listener anything.
 */
package ads.core;

import android.content.Context;

import ads.model.AdObject;

/**
 * An ad format's provider: takes a request handler and loads by ad object or by request. A provider
 * that loads otherwise leaves these as they are.
 */
public interface AdProvider {
    default void attach(RequestHandler listener) {
    }

    default void load(Context context, AdObject adObject, EventListener listener) {
    }

    default void loadRequest(Context context, AdRequest request, EventListener listener) {
    }
}
