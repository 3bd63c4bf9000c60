/*
 * Declares an empty marker interface in the ads package with no members of its own.
 */
package ads;

public interface AdCallbacks {
}
