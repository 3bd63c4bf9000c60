// Stand-in for Vungle: SDK-internal class, only the members the decompiled branches call (they do nothing).
package r6;

public class f_2 {
}
