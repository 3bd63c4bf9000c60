// Stand-in for SpinKit's SpinKitView: a plain view that keeps its colour and draws nothing.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SpinKitView extends View {
    private int color;

    public SpinKitView(Context context) {
        super(context);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the colour, since this stub draws no spinner to recolour.
     */
    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
