// Stand-in for the Facebook SDK's AppEventsManager's feature callbacks: does nothing here (no Facebook service).
package com.facebook.appevents;

public final class AppEventsManager$start$1 {
    private AppEventsManager$start$1() {
    }

    public static void f(boolean enabled) {
    }

    public static void k(boolean enabled) {
    }

    public static void m(boolean enabled) {
    }

    public static void o(boolean enabled) {
    }

    public static void q(boolean enabled) {
    }
}
