// Stand-in for AppLovin: SDK-internal class, only the members the decompiled branches call (they do nothing).
package com.applovin.impl;

import android.hardware.SensorEventListener;

public class c0 {
    public static void a(c0 owner, SensorEventListener listener) {
    }
}
