/*
 * Both fields are untyped and mutable, so callers set and cast them themselves.
 */
package adcore;

/**
 * What a format adapter is asked to show: the placement and the id of this show.
 */
public abstract class ShowRequest {
    public Object placement;
    public Object requestId;
}
