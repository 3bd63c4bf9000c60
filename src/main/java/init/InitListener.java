/*
 * Single-callback interface that is handed the AppDelegate once initialization completes.
 */
package init;

import ads.core.AppDelegate;

/**
 * Told when an ad SDK has initialized.
 */
public interface InitListener {
    void onInitialized(AppDelegate delegate);
}
