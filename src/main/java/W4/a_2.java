/*
 * Gives one static yes-or-no answer that is always false; the private constructor keeps the class
 * from being instantiated.
 */
package W4;

/**
 * The check that animation.LabeledSize's static initialiser asks (an unidentified, renamed library flag).
 * Both of its branches set the same size, so the answer changes nothing; it reports the flag as off.
 */
public final class a_2 {
    private a_2() {
    }

    public static boolean s() {
        return false;
    }
}
