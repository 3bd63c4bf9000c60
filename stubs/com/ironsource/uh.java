// Stand-in for ironSource / LevelPlay: SDK internal, called members only; they do nothing.
package com.ironsource;

import android.view.View;

public class uh {
    public static void b(uh owner, b_2 item, View view) {
    }

    public static final class b_2 {
    }
}
