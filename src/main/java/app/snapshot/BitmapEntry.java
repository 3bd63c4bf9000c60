/*
 * Pairs a cached bitmap with its cache key and a count of snapshots using it.
 */
package app.snapshot;

import android.graphics.Bitmap;

public final class BitmapEntry {
    public final Bitmap bitmap;
    public final String key;
    public int refCount = 0;

    public BitmapEntry(String key, Bitmap bitmap) {
        this.key = key;
        this.bitmap = bitmap;
    }
}
