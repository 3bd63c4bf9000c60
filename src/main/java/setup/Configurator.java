/*
 * Two steps: take the Options, then attach to an ad slot.
 */
package setup;

import ads.core.AdSlot;

public interface Configurator {
    void configure(Options options);

    void attach(AdSlot slot);
}
