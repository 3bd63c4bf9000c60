// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

import java.lang.ref.WeakReference;

public class w7_2 {
    public static void a(w7_2 owner, WeakReference reference) {
    }
}
