// Stand-in for ironSource / LevelPlay: SDK-internal class, only the members the decompiled branches call (they do nothing).
package com.ironsource;

import android.content.Context;

public class xr {
    public static void e(qr request, mr config) {
    }

    public static void f(kr source, qr request) {
    }

    public static void h(Context appContext, qr request, rr listener, Context context) {
    }
}
