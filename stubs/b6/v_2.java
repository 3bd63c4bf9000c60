// Stand-in for Vungle: SDK internal, called members only; they do nothing.
package b6;

public class v_2 {
    public static void c(r6.f_2 owner, String value, x6.p callback) {
    }
}
