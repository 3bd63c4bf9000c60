package adcore;

import ads.core.AdConfig;

/**
 * The ad provider under the name UnityAdsAdapter imports; the code reads it as ads.core.AdConfig.
 */
public abstract class AdManager extends AdConfig {
}
