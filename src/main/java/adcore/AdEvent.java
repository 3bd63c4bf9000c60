package adcore;

/**
 * An event of an ad show; it declares no members.
 */
public interface AdEvent {
}
