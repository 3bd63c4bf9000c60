// Stand-in for Vungle: ad listener.
package vungle;

public interface VungleAdListener {
    void onAdLoaded(VungleAd ad);

    void onAdStart(VungleAd ad);

    void onAdImpression(VungleAd ad);

    void onAdClicked(VungleAd ad);

    void onAdLeftApplication(VungleAd ad);

    void onAdEnd(VungleAd ad);

    void onAdFailedToLoad(VungleAd ad, VungleAdError error);

    void onAdFailedToPlay(VungleAd ad, VungleAdError error);
}
