// Stand-in for Vungle: SDK internal, called members only; they do nothing.
package h6;

public class m_2 {
    public static void a(k_2 host, j6.C_2 input, x6.t first, f6.r second, g6.l_2 third) {
    }
}
