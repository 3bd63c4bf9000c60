// Stand-in for ironSource / LevelPlay: SDK internal, called members only; they do nothing.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public class dl {
    public static void m(dl model) {
    }

    public static void n(dl model) {
    }

    public static void r(dl model) {
    }

    public static void s(dl model) {
    }

    public static void t(dl model) {
    }

    public static void g(dl model, LevelPlayAdInfo info) {
    }

    public static void i(dl model, LevelPlayAdInfo info) {
    }

    public static void l(dl model, LevelPlayAdInfo info) {
    }

    public static void p(dl model, LevelPlayAdInfo info) {
    }

    public static void u(dl model, LevelPlayAdInfo info) {
    }

    public static void v(dl model, LevelPlayAdInfo info) {
    }

    public static void o(dl model, LevelPlayAdInfo info, LevelPlayAdError error) {
    }
}
