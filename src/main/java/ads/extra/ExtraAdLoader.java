package ads.extra;

import ads.loader.FormatLoader;

/**
 * The loader of the extra full-screen format (SwitchRunnable kind posts its load); the format's manager extends it.
 */
public abstract class ExtraAdLoader implements FormatLoader {
}
