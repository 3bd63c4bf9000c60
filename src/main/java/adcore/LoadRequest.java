/*
 * Both fields are public and mutable; placement is untyped, so readers cast it.
 */
package adcore;

/**
 * What a format adapter is asked to load: the placement, and whether a loaded ad is to be replaced.
 */
public abstract class LoadRequest {
    public Object placement;
    public boolean forceReload;
}
