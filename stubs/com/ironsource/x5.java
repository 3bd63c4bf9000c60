// Stand-in for ironSource / LevelPlay: SDK internal, called members only; they do nothing.
package com.ironsource;

import android.view.View;
import android.widget.FrameLayout;

public class x5 {
    public static void J(x5 instance, View view, FrameLayout.LayoutParams params) {
    }
}
