package adcommon;

/**
 * Told when a view ad loads.
 */
public interface LoadCallback {
}
