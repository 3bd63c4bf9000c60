package adapter;

import ads.model.AdObject;

import ads.core.LoadRequest;

public final class ManagedAdManager extends LoadRequest {

    /**
     * passes the ad object and both flags straight to AdManager
     */
    public ManagedAdManager(AdObject adObject, boolean firstFlag, boolean secondFlag) {
        super(adObject, firstFlag, secondFlag);
    }
}
