/*
 * Holds the context and owner a result entry reports to; both are fixed at construction.
 */
package ads.core;

/** Base of the entries an ad or a permission request reports back to. */
public class AdEntry {
    public final android.content.Context context;
    public final Object owner;

    /**
     * The no-argument form leaves both context and owner null.
     */
    public AdEntry() {
        this(null, null);
    }

    public AdEntry(android.content.Context context, Object owner) {
        this.context = context;
        this.owner = owner;
    }
}
