/*
 * Has a single constant, BANNER, which PreloadRequest uses as its default format.
 */
package adapi;

/**
 * The format of a view ad.
 */
public enum AdFormat {
    BANNER
}
