/*
 * A final LoadRequest subclass that adds nothing; its only constructor forwards all of its
 * arguments to the superclass.
 */
package adapter;

import ads.model.AdObject;

import ads.core.LoadRequest;

public final class ManagedLoadRequest extends LoadRequest {

    /**
     * passes the ad object and both flags straight to LoadRequest
     */
    public ManagedLoadRequest(AdObject adObject, boolean preferred, boolean includeExpired) {
        super(adObject, preferred, includeExpired);
    }
}
