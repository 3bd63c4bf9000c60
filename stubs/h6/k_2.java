// Stand-in for Vungle: SDK internal, called members only; they do nothing.
package h6;

public class k_2 {
}
