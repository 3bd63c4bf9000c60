// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import h1.c;

public class a1_2 {
    public static void i(a1_2 owner, View view, FrameLayout container, ViewTreeObserver observer, c callback) {
    }
}
