package adapter;

import ads.model.AdObject;

import ads.core.LoadRequest;

public final class ManagedLoadRequest extends LoadRequest {

    /**
     * passes the ad object and both flags straight to AdManager
     */
    public ManagedLoadRequest(AdObject adObject, boolean firstFlag, boolean secondFlag) {
        super(adObject, firstFlag, secondFlag);
    }
}
