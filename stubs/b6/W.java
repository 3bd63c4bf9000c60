// Stand-in for Vungle: ad listener under its obfuscated name.
package b6;

public interface W {
    void onAdLoaded(F_2 baseAd);

    void onAdStart(F_2 baseAd);

    void onAdImpression(F_2 baseAd);

    void onAdClicked(F_2 baseAd);

    void onAdLeftApplication(F_2 baseAd);

    void onAdEnd(F_2 baseAd);

    void onAdFailedToLoad(F_2 baseAd, z1_2 error);

    void onAdFailedToPlay(F_2 baseAd, z1_2 error);
}
