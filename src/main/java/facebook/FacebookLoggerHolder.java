/*
 * A static slot that stays null until it is assigned; the private constructor prevents instances.
 */
package facebook;

import com.facebook.appevents.AppEventsLogger;

/** The app's Facebook event logger, made at start. */
public final class FacebookLoggerHolder {
    public static AppEventsLogger logger;

    private FacebookLoggerHolder() {
    }
}
