// Stand-in for ExoPlayer's TrackSelectionView: the fields its click handler reads; plays nothing.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.SparseArray;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

public class TrackSelectionView extends LinearLayout {
    public final CheckedTextView disableView;
    public final CheckedTextView defaultView;
    public final SparseArray<Object> overrides = new SparseArray<>();
    public boolean isDisabled;

    /**
     * Rows get no text or click listener here; ExoPlayer labels and wires them.
     */
    public TrackSelectionView(Context context) {
        super(context);
        disableView = new CheckedTextView(context);
        defaultView = new CheckedTextView(context);
        addView(disableView);
        addView(defaultView);
    }
}
