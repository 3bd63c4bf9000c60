/*
 * A one-method callback; each caller decides the item's type.
 */
package common;

/** Takes one item (library.version.ComponentHolder: a favourite to delete, or a location-update start). */
public interface ItemConsumer {
    void accept(Object item);
}
