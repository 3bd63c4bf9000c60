// Stand-in for Google Mobile Ads (AdMob): initialization status (the stand-in has no mediation adapters).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
