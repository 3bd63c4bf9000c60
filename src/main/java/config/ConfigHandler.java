/*
 * Each show phase has a matching dismiss method, so implementers can close each dialog separately.
 */
package config;

import android.app.Activity;

/**
 * The dialogs around an app-open show: one before it and one while it shows.
 */
public interface ConfigHandler {
    void onBeforeShow(Activity activity);

    void onShow(Activity activity);

    void dismissPreShowDialog();

    void dismissShowDialog();
}
