// Stand-in for Vungle: SDK-internal class, only the members the decompiled branches call (they do nothing).
package x6;

public class t {
}
