package ads.core;

/**
 * The type the provider's load and attach calls take; it declares no members.
 */
public interface EventListener {
}
