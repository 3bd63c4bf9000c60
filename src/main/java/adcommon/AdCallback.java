package adcommon;

/**
 * Told when a preloaded view ad is ready or failed.
 */
public interface AdCallback {
}
