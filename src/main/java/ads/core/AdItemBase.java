package ads.core;

import adapi.AdFormat;
import adcommon.AdRequest;

/**
 * A banner request: the placement (first), the key it is shown under (second) and how it loads.
 */
public abstract class AdItemBase implements AdRequest {
    public Object first;
    public String second;
    public AdFormat format = AdFormat.BANNER;
    public boolean forceReload;
    public boolean fromAttach;
}
