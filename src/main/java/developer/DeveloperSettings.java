/*
 * A stateless singleton whose one method opens the developer options screen.
 */
package developer;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

/** Opens the system's developer options (where the mock location app is chosen). */
public final class DeveloperSettings {
    private static final DeveloperSettings INSTANCE = new DeveloperSettings();

    public static DeveloperSettings getInstance() {
        return INSTANCE;
    }

    public void openDeveloperOptions(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
