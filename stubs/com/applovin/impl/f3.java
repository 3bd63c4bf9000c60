// Stand-in for AppLovin: SDK-internal class, only the members the decompiled branches call (they do nothing).
package com.applovin.impl;

import android.content.Context;

public class f3 {
    public static void b(f3 owner, Context context) {
    }
}
