/*
 * A mutable banner request that callers fill before loading; format starts as BANNER and both
 * flags start false.
 */
package ads.core;

import adapi.AdFormat;
import adcommon.AdRequest;

/**
 * A banner request: the placement, the key it is shown under and how it loads.
 */
public abstract class AdItemBase implements AdRequest {
    public Object placement;
    public String key;
    public AdFormat format = AdFormat.BANNER;
    public boolean forceReload;
    public boolean fromAttach;
}
