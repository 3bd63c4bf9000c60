// Stand-in for AppLovin: SDK-internal class, only the members the decompiled branches call (they do nothing).
package com.applovin.impl;

import android.app.Activity;

public class q0 {
    public static void a(q0 owner, Activity activity) {
    }
}
