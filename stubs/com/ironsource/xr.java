// Stand-in for ironSource / LevelPlay: SDK internal, called members only; they do nothing.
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
