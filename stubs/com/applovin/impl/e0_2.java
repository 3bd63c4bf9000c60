// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

import android.view.View;

public class e0_2 {
    public static void k(e0_2 owner, View view) {
    }
}
