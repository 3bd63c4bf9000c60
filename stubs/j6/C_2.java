// Stand-in for Vungle: SDK internal, called members only; they do nothing.
package j6;

public class C_2 {
}
