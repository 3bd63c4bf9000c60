package ads.loader;

import ads.loader.FormatLoader;

/**
 * The loader of the primary full-screen format (SwitchRunnable kind posts its load); the format's manager extends it.
 */
public abstract class PrimaryAdLoader implements FormatLoader {
}
