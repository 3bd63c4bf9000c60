package action;

import ads.AdShowHandler;
import ads.core.AdResult;
import app.net.AppCallbackHolder;
import config.ConfigItem;

/** After the main screen's interstitial (kind 9), hands on to AppCallbackHolder 9, which opens the change-location map if the button asked for it. */
public final class ChangeLocationTask implements AdShowHandler {
    public final Object target;
    public final int kind;

    public ChangeLocationTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onLoaded(ConfigItem configItem) {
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

    @Override
    public void onFinished(boolean completed) {
        if (kind == 9) {
            new AppCallbackHolder(target, kind).onStatusChanged(completed);
        }
    }
}
