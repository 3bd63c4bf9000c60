/*
 * Contract for loading a banner ad into a view group, adding a load call to the show, hide and
 * destroy calls inherited from ViewCallback.
 */
package app.snapshot;

import ads.model.AdObject;

import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import callbacks.ViewCallback;

import listeners.BannerAdListener;

public interface AdLoader extends ViewCallback {
    void loadAd(ComponentActivity activity, ViewGroup viewGroup, AdObject adObject, String name,
                BannerAdListener bannerListener);
}
