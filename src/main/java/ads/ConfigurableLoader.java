/*
 * Passes an AdObject and two boolean flags straight to the LoadRequest constructor, adding no
 * behaviour.
 */
package ads;

import ads.model.AdObject;

import ads.core.LoadRequest;

public final class ConfigurableLoader extends LoadRequest {
    public ConfigurableLoader(AdObject adObject, boolean fromCache, boolean includeExpired) {
        super(adObject, fromCache, includeExpired);
    }
}
