// Stand-in for AppLovin: SDK-internal class, only the members the decompiled branches call (they do nothing).
package com.applovin.impl;

import java.lang.ref.WeakReference;

public class w7_2 {
    public static void a(w7_2 owner, WeakReference reference) {
    }
}
