/*
 * Immutable holder of one placement id, set once at construction.
 */
package app.ads;

/**
 * The placement an ad's paid value is kept under (read by ads.banner.DispatchRunnable2 kind 1).
 */
public final class AdPlacement {
    public final String id;

    public AdPlacement(String id) {
        this.id = id;
    }
}
