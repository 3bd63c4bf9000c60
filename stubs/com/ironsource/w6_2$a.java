// Stand-in for ironSource / LevelPlay: SDK-internal class, only the members the decompiled branches call (they do nothing).
package com.ironsource;

import android.view.View;

public class w6_2$a {
    public static void b(w6_2 owner, View first, View second) {
    }
}
