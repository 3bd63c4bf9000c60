// Stand-in for Vungle: SDK internal, called members only; they do nothing.
package f6;

public class n_2 {
    public static void a(n_2 owner, p request, i_2 callback) {
    }
}
