// Stand-in for Vungle: SDK internal, called members only; they do nothing.
package g6;

public class l_2 {
}
