// Stand-in for Vungle: SDK-internal class, only the members the decompiled branches call (they do nothing).
package g6;

public class l_2 {
}
