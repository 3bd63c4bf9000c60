/*
 * A WeakReference that also keeps a strong key. After the value is collected and the entry comes
 * off the queue, the key still says what the entry stood for.
 */
package refs;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weakly held value that core.ReferenceCleaner releases once the queue hands it back. */
public class ReferenceEntry extends WeakReference<Object> {
    public final Object key;

    public ReferenceEntry(Object key, Object value, ReferenceQueue<Object> queue) {
        super(value, queue);
        this.key = key;
    }
}
