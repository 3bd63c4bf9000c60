// Stand-in for Vungle: an ad.
package vungle;

public class VungleAd {
}
