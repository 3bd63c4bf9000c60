// Stand-in for ironSource / LevelPlay: SDK internal, called members only; they do nothing.
package com.ironsource;

import android.content.Context;

public class yr {
    public static void h(qr request) {
    }

    public static void e(Context context, rr listener, qr request) {
    }

    public static void g(Context context, rr listener, qr request) {
    }

    public static void j(kr source, qr request) {
    }

    public static class a {
        public static void b(kr source, qr request) {
        }

        public static void c(qr request, mr config) {
        }
    }
}
