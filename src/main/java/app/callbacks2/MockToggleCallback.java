/*
 * Handles ad events on the stop path. Whatever the ad did, onFinished starts a MockDelegate task
 * of kind 15 on the io scheduler without waiting for it. It then stops mocking on the map screen,
 * passing whether the stop came from the button. All other ad events are ignored, and count and
 * kind are stored but not read here.
 */
package app.callbacks2;

import ads.AdShowHandler;
import ads.core.AdResult;
import app.mock.core.MockDelegate;
import config.ConfigItem;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

/**
 * Stops mocking once the interstitial shown before a stop is over (shown or not), and counts the
 * stop (MockDelegate kind 15).
 */
public final class MockToggleCallback implements AdShowHandler {
    public final MockLocationActivity activity;
    public final int count;
    public final boolean fromButton;
    public final int kind;

    public MockToggleCallback(MockLocationActivity activity, int count, boolean fromButton, int kind) {
        this.activity = activity;
        this.count = count;
        this.fromButton = fromButton;
        this.kind = kind;
    }

    @Override
    public void onFinished(boolean completed) {
        // The completed flag is not consulted. The task is started before stopMocking and not
        // awaited, so the stop never waits on it.
        Observable.create(new MockDelegate(this, 15)).subscribeOn(Schedulers.io()).subscribe();
        activity.stopMocking(fromButton);
    }

    @Override
    public void onLoaded(ConfigItem item) {
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onFailed(AdResult result) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdImpression() {
    }
}
