/*
 * Plain holder of one range's two bounds; both fields stay null until something sets them.
 */
package ads.core;

/**
 * One "min-max" rule read from the remote config by the targeting (kept as the text given).
 */
public final class ValueRange {
    public String min;
    public String max;
}
