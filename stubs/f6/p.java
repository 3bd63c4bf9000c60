// Stand-in for Vungle: SDK internal, called members only; they do nothing.
package f6;

public class p {
}
