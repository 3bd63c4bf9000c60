/*
 * Mutable label with width and height, plus a static size cap that is 65536 on both branches.
 */
package animation;

import W4.a_2;

public final class LabeledSize {
    public static int MAX_SIZE;

    public String label;
    public int width;
    public int height;

    static {
        if (a_2.s()) {
            MAX_SIZE = 65536;
        } else {
            MAX_SIZE = 65536;
        }
    }
}
