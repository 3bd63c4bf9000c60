/*
 * Passes a Context and an object straight to the AdEntry constructor without adding anything.
 */
package loader;

import ads.core.AdEntry;

import android.content.Context;

public final class ContextAdapter extends AdEntry {

    public ContextAdapter(Context context, Object object) {
        super(context, object);
    }
}
