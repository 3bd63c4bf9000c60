/*
 * Freezes a view group's current look into a bitmap. attachSnapshot draws the group, replaces its
 * children with a tagged ImageView showing that bitmap, and counts the use; releaseSnapshot lowers
 * the count; removeSnapshotViews strips the tagged ImageViews. Bitmaps live in a static map keyed
 * by width and height, so groups of the same size share one bitmap.
 */
package app.snapshot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

// Keeps one snapshot bitmap per view size; each attached snapshot holds a reference count on its entry.
public abstract class ViewSnapshotCache {

    /**
     * Static map from size key to entry, shared by all callers for the life of the process.
     */
    public static final HashMap<String, BitmapEntry> cache = new HashMap<>();
    /**
     * Tag set on every snapshot ImageView so removeSnapshotViews can tell them apart from other
     * children.
     */
    public static final String cacheTag = decodeWithKey(new byte[]{65, -53, 65, 117}, new byte[]{35, -86, 40, 1, 121, 91, 3, 52});

    // XORs the data with the key, repeating the key as needed, and reads the result as UTF-8.
    private static String decodeWithKey(byte[] data, byte[] key) {
        int i = 0;
        int j = 0;
        while (i < data.length) {
            if (j >= key.length) {
                j = 0;
            }
            // The array passed in is overwritten, so each call site builds a fresh array.
            data[i] ^= key[j];
            i++;
            j++;
        }
        Charset charset = StandardCharsets.UTF_8;
        return new String(data, charset);
    }

    /**
     * Does nothing for null arguments or for a group not yet laid out (zero width or height).
     */
    public static void attachSnapshot(Context context, ViewGroup viewGroup) {
        if (context == null || viewGroup == null) return;
        int width = viewGroup.getWidth();
        int height = viewGroup.getHeight();
        if (width <= 0 || height <= 0) return;

        try {
            // The key joins width and height around a decoded string; for example, 300 by 200
            // gives 300, that string, then 200. The RGB_565 bitmap for that size uses 2 bytes per
            // pixel, which is 120000 bytes.
            String key = width + decodeWithKey(new byte[]{-108}, new byte[]{-20, 82, 113, -8, 65, 103, -108, -81}) + height;
            BitmapEntry entry = obtainEntry(width, height, key);
            if (entry == null || entry.bitmap.isRecycled()) return;

            Bitmap bitmap = entry.bitmap;
            Canvas canvas = new Canvas(bitmap);
            // The bitmap may be shared with earlier snapshots of the same size, so it is cleared
            // before the group draws itself onto it.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            viewGroup.draw(canvas);
            // Children are removed only after drawing; otherwise the snapshot would be blank.
            viewGroup.removeAllViews();

            ImageView imageView = new ImageView(context);
            imageView.setTag(cacheTag);
            imageView.setImageBitmap(bitmap);
            viewGroup.addView(imageView, new ViewGroup.LayoutParams(width, height));

            // Counted only after the ImageView is added; an exception earlier leaves the count
            // unchanged.
            entry.refCount++;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the cached entry when its bitmap is live and already the requested size. Otherwise
     * it creates an RGB_565 bitmap, stores it under key in place of any old entry, and returns it,
     * or returns null if creation throws.
     */
    public static BitmapEntry obtainEntry(int width, int height, String key) {
        BitmapEntry existing = cache.get(key);
        if (existing != null && !existing.bitmap.isRecycled()) {
            if (existing.bitmap.getWidth() == width && existing.bitmap.getHeight() == height) {
                return existing;
            }
            try {
                Bitmap fresh = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                BitmapEntry rebuilt = new BitmapEntry(key, fresh);
                cache.put(key, rebuilt);
                return rebuilt;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            BitmapEntry entry = new BitmapEntry(key, bitmap);
            cache.put(key, entry);
            return entry;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the same guards and key as attachSnapshot; obtainEntry may create an entry when none is
     * cached.
     */
    public static void releaseSnapshot(ViewGroup viewGroup) {
        if (viewGroup == null) return;
        int width = viewGroup.getWidth();
        int height = viewGroup.getHeight();
        if (width <= 0 || height <= 0) return;

        try {
            String key = width + decodeWithKey(new byte[]{-77}, new byte[]{-53, -26, 22, 74, 110, -85, 0, -113}) + height;
            BitmapEntry entry = obtainEntry(width, height, key);
            if (entry == null || entry.bitmap.isRecycled()) return;

            entry.refCount--;
            // Recycle only when no snapshot uses the entry and it is no longer the cached one for its key
            if (entry.refCount <= 0 && cache.get(entry.key) != entry) {
                if (!entry.bitmap.isRecycled()) {
                    entry.bitmap.recycle();
                }
                cache.remove(entry.key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the children from last to first, so removing one does not shift the indices still to
     * be visited.
     */
    public static void removeSnapshotViews(ViewGroup viewGroup) {
        if (viewGroup == null || viewGroup.getChildCount() <= 0) return;
        int childCount = viewGroup.getChildCount();
        for (int i = childCount - 1; i >= 0; --i) {
            View view = viewGroup.getChildAt(i);
            if (view != null && view.getTag() != null && view.getTag().equals(cacheTag)) {
                viewGroup.removeView(view);
            }
        }
    }
}
