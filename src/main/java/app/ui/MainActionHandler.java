/*
 * Ad-show callback that holds a MainActivity and an Intent, and starts the intent from the
 * activity once the ad flow finishes. Both kind branches and both values of completed make the
 * same startActivity call, so the intent launches whether or not the ad completed. Every other
 * callback is a no-op.
 */
package app.ui;

import ads.AdShowHandler;

import ads.core.AdResult;

import android.content.Intent;

import location.changer.fake.gps.spoof.emulator.MainActivity;

import config.ConfigItem;

/**
 * Ad-show callback whose only action is in onFinished. The other callbacks have empty bodies
 * whatever the kind.
 */
public final class MainActionHandler implements AdShowHandler {

    public final int kind;
    public final MainActivity mainActivity;
    public final Intent launchIntent;

    /**
     * The intent is kept by reference and started on each onFinished call, so a second call
     * launches it again.
     */
    public MainActionHandler(MainActivity mainActivity, Intent intent, int kind) {
        this.kind = kind;
        this.mainActivity = mainActivity;
        this.launchIntent = intent;
    }

    @Override // ads.AdShowHandler
    public final void onLoaded(ConfigItem configItem) {
    }

    @Override // ads.AdShowHandler
    public final void onShown() {
    }

    @Override // ads.AdShowHandler
    public final void onFailed(AdResult result) {
    }

    @Override // ads.AdShowHandler
    public final void onAdClicked() {
    }

    @Override // ads.AdShowHandler
    public final void onAdClosed() {
    }

    @Override // ads.AdShowHandler
    public final void onAdImpression() {
    }

    @Override // ads.AdShowHandler
    public final void onFinished(boolean completed) {
        // Both branches below behave identically; kind and completed do not change what is
        // started.
        switch (this.kind) {
            case 0:
                Intent intent = this.launchIntent;
                MainActivity mainActivity = this.mainActivity;
                if (completed) {
                    mainActivity.startActivity(intent);
                    return;
                } else {
                    mainActivity.startActivity(intent);
                    return;
                }

            default:
                Intent intent2 = this.launchIntent;
                MainActivity mainActivity2 = this.mainActivity;
                if (completed) {
                    mainActivity2.startActivity(intent2);
                } else {
                    mainActivity2.startActivity(intent2);

                }
        }
    }
}
