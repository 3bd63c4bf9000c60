// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

import android.hardware.SensorEventListener;

public class c0 {
    public static void a(c0 owner, SensorEventListener listener) {
    }
}
