package ads.core;

/**
 * The outcome of an ad request as listeners receive it; config.ConfigItem is the failure that
 * carries it.
 */
public interface AdResult {
}
