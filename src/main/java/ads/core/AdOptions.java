/*
 * A mutable options holder; timeout is 0 and adObject is null until a caller sets them.
 */
package ads.core;

import ads.model.AdObject;

/**
 * Load options of one request: the placement and its timeout.
 */
public class AdOptions {
    public AdObject adObject;
    public long timeout;
}
