/*
 * An interface with a single method that returns a class name as a string.
 */
package adinfo;

/** Names the mediation adapter that served the loaded ad, or null while none is loaded. */
public interface AdInfoSource {
    String getAdapterClassName();
}
