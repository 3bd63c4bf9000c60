// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

import android.content.Context;

public class f3 {
    public static void b(f3 owner, Context context) {
    }
}
