// Stand-in for ironSource / LevelPlay: SDK-internal class, only the members the decompiled branches call (they do nothing).
package com.ironsource;

import android.view.View;
import android.widget.FrameLayout;

public class x5 {
    public static void J(x5 instance, View view, FrameLayout.LayoutParams params) {
    }
}
