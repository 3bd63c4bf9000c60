// Stand-in for Vungle: SDK-internal class, only the members the decompiled branches call (they do nothing).
package h6;

public class k_2 {
}
