// Stand-in for Vungle: SDK-internal class, only the members the decompiled branches call (they do nothing).
package f6;

public class p {
}
