package adcommon;

/**
 * What a view ad loader is asked to load.
 */
public interface AdRequest {
}
