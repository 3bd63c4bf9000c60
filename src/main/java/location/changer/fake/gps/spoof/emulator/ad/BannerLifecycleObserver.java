/*
 * Registered on an activity's lifecycle with the banner's container and its listener. Every event
 * first tests whether the activity is gone, then maps resume to show, pause to hide and destroy to
 * release. The same container object must be passed on each call, since SnapshotDispatcher is
 * keyed by it.
 */
package location.changer.fake.gps.spoof.emulator.ad;

import ads.AdObject;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import listeners.BannerAdListener;

import app.snapshot.SnapshotDispatcher;

import app.task.ActivityUtils;

/**
 * Keeps the banner in bannerContainer in step with the activity's lifecycle by passing resume,
 * pause and destroy to SnapshotDispatcher, keyed by the container.
 */
public final class BannerLifecycleObserver implements LifecycleEventObserver {
    public final ComponentActivity activity;
    public final ViewGroup bannerContainer;
    public final BannerAdListener adHolder;

    public BannerLifecycleObserver(ComponentActivity activity, ViewGroup bannerContainer, BannerAdListener adHolder) {
        this.activity = activity;
        this.bannerContainer = bannerContainer;
        this.adHolder = adHolder;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // This is checked before the event switch, so once the activity is gone every event, even
        // ON_RESUME, ends in destroyAd.
        boolean activityGone = ActivityUtils.isActivityGone(activity);
        ViewGroup container = bannerContainer;

        // The activity is no longer usable: release the banner right away
        if (activityGone) {
            SnapshotDispatcher.getInstance().destroyAd(container);
            return;
        }
        switch (event) {
            case ON_RESUME:
                // adHolder.ad must be an AdObject, otherwise the cast fails on every resume.
                View view = ((AdObject) adHolder.ad).getAdView();
                // The instanceof test also rejects a null ad view, so showAd still runs when
                // the ad holds no view.
                if (view instanceof View) {
                    // Removing the state-list animator stops state changes from animating the ad
                    // view's elevation.
                    view.setStateListAnimator(null);
                }
                SnapshotDispatcher.getInstance().showAd(container);
                return;
            case ON_PAUSE:
                // The banner is only hidden on pause; it is kept so the next resume can show it
                // again.
                SnapshotDispatcher.getInstance().hideAd(container);
                return;
            case ON_DESTROY:
                SnapshotDispatcher.getInstance().destroyAd(container);
                return;
            // Create, start, stop and other events leave the banner as it is.
            default:
                break;
        }
    }
}
