// Stand-in for ironSource / LevelPlay: SDK internal, called members only; they do nothing.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public class AdapterNativeAdViewBinder {
}
