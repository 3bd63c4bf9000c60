// Stand-in for ironSource / LevelPlay: SDK internal, called members only; they do nothing.
package com.ironsource;

import android.view.View;

public class w6_2 {
    public static class a {
        public static void b(w6_2 owner, View first, View second) {
        }
    }
}
