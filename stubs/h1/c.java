// Stand-in for AppLovin: a callback of the decompiled AppLovin branch.
package h1;

public class c {
}
