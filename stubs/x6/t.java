// Stand-in for Vungle: SDK internal, called members only; they do nothing.
package x6;

public class t {
}
