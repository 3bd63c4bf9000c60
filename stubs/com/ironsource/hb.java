// Stand-in for ironSource / LevelPlay: SDK internal, called members only; they do nothing.
package com.ironsource;

import java.io.File;

public class hb {
    public File j() {
        return null;
    }

    public b_2 k() {
        return null;
    }

    public a_2 c() {
        return null;
    }

    public <T> T i() {
        return null;
    }

    public static final class a_2 {
        public String value() {
            return null;
        }
    }

    public static final class b_2 {
        public void a(hb file) {
        }
        public void a(File file, String value, int first, int second) {
        }
    }
}
