/*
 * Callback for a loaded list that splits results into empty and non-empty cases. onResult and
 * onFailed both route to those two methods.
 */
package app.config2;

import java.util.ArrayList;

public interface ResultCallback {

    void onEmpty();

    void onResults(ArrayList results);

    /** The cached list could not be read. */
    default void onFailed() {
        onEmpty();
    }

    default void onResult(ArrayList results) {
        // results must not be null, because isEmpty would then throw NullPointerException.
        if (results.isEmpty()) {
            onEmpty();
        } else {
            onResults(results);
        }
    }
}
