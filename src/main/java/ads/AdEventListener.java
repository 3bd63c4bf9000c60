/*
 * Narrows ads.core.EventListener to an ads-package type without adding any members.
 */
package ads;

import ads.core.EventListener;

public interface AdEventListener extends EventListener {
}
