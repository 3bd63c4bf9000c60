// Stand-in for Vungle: SDK internal, called members only; they do nothing.
package r6;

public class f_2 {
}
