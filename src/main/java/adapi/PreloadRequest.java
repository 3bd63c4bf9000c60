/*
 * A mutable request holder: placement starts null, format defaults to BANNER and forceReload to
 * false.
 */
package adapi;

import ads.model.AdObject;

/**
 * Asks for a view ad to be loaded ahead of any container.
 */
public final class PreloadRequest {
    public AdObject placement;
    public AdFormat format = AdFormat.BANNER;
    public boolean forceReload;

    public AdFormat getFormat() {
        return format;
    }
}
