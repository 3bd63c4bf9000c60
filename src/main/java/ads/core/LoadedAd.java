package ads.core;

/**
 * A loaded ad of any format, as the load callbacks hand it on (the banner's is banner.AdEntry).
 */
public abstract class LoadedAd {
}
