/*
 * A config ad unit entry that holds one request at a time, along with its unit id and last error.
 */
package ads;

import request.AdRequest;

/**
 * An ad unit entry of the config (a promo item or a placeholder unit).
 */
public interface AdUnit {
    void reset();

    AdError getError();

    void setRequest(AdRequest request);

    AdRequest getRequest();

    String getAdUnitId();

    void touch();
}
