/*
 * Serves as an ad-finished handler. For kind 9 it hands the completed flag, with its target and
 * kind, to a new AppCallbackHolder; any other kind does nothing.
 */
package action;

import ads.AdShowHandler;
import app.net.AppCallbackHolder;

/** After the main screen's interstitial (kind 9), hands on to AppCallbackHolder 9, which opens the change-location map if the button asked for it. */
public final class ChangeLocationTask implements AdShowHandler {
    public final Object target;
    public final int kind;

    public ChangeLocationTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFinished(boolean completed) {
        if (kind == 9) {
            new AppCallbackHolder(target, kind).onStatusChanged(completed);
        }
    }
}
