// Stand-in for Vungle: SDK-internal class, only the members the decompiled branches call (they do nothing).
package j6;

public class C_2 {
}
