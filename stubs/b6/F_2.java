// Stand-in for Vungle: an ad (VungleAd under its obfuscated name).
package b6;

public class F_2 extends vungle.VungleAd {
}
