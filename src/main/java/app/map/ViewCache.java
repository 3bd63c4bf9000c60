/*
 * Plain holder pairing a View with a SparseArray, with no behavior.
 */
package app.map;

import android.util.SparseArray;
import android.view.View;

public final class ViewCache {
    public View view;
    public SparseArray sparseArray;
}
