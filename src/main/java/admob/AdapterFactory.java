/*
 * Holds only the network kind, fixed at construction, and has no methods.
 */
package admob;

/**
 * Names the provider's network for the mediation adapters: 0 AdMob, 1 Unity.
 */
public final class AdapterFactory {
    public final int kind;

    public AdapterFactory(int kind) {
        this.kind = kind;
    }
}
