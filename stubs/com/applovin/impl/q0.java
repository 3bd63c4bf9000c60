// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

import android.app.Activity;

public class q0 {
    public static void a(q0 owner, Activity activity) {
    }
}
