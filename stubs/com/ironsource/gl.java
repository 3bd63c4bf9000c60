// Stand-in for ironSource / LevelPlay: SDK internal, called members only; they do nothing.
package com.ironsource;

import android.app.Activity;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public class gl {
    public static void h(gl handler) {
    }

    public static void j(gl handler) {
    }

    public static void l(gl handler) {
    }

    public static void n(gl handler) {
    }

    public static void o(gl handler) {
    }

    public static void p(gl handler) {
    }

    public static void q(gl handler) {
    }

    public static void b(gl handler, long timestamp) {
    }

    public static void m(gl handler, LevelPlayAdInfo info) {
    }

    public static void s(gl handler, LevelPlayAdInfo info) {
    }

    public static void t(gl handler, LevelPlayAdInfo info) {
    }

    public static void v(gl handler, LevelPlayAdInfo info) {
    }

    public static void y(gl handler, LevelPlayAdInfo info) {
    }

    public static void w(gl handler, LevelPlayAdError error) {
    }

    public static void x(gl handler, LevelPlayAdError error) {
    }

    public static void i(gl handler, LevelPlayAdError error, LevelPlayAdInfo info) {
    }

    public static void k(gl handler, LevelPlayAdError error, LevelPlayAdInfo info) {
    }

    public static void u(gl handler, long timestamp, LevelPlayAdError error) {
    }

    public static void r(gl handler, Activity activity, String placement) {
    }
}
