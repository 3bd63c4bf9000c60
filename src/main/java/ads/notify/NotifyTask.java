package ads.notify;

import ads.loader.FormatLoader;

/**
 * The loader of the notify full-screen format (SwitchRunnable kind posts its load); the format's manager extends it.
 */
public abstract class NotifyTask implements FormatLoader {
}
