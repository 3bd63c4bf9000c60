/*
 * Callback that receives a value together with its integer index.
 */
package app.map;

public interface IndexedCallback {
    void onResult(int index, Object value);
}
