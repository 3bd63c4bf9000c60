/*
 * Runnable that carries a show operation's state, error and message and, when run, passes them to
 * one of two static methods chosen by kind: 0 calls ShowModuleDecoratorTimeout.a, and any other
 * value calls ShowOperationState.c. All fields are final, so the arguments are fixed at
 * construction and the call can run later on whatever thread executes it.
 */
package unityads;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.show.ShowOperationState;

public final class ShowCallbackRunnable implements Runnable {
    public final int kind;
    public final ShowOperationState state;
    public final UnityAds.UnityAdsShowError error;
    public final String message;

    public ShowCallbackRunnable(
            ShowOperationState state,
            UnityAds.UnityAdsShowError error,
            String message,
            int kind) {
        this.kind = kind;
        this.state = state;
        this.error = error;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ShowModuleDecoratorTimeout.a(state, error, message);
                break;
            default:
                ShowOperationState.c(state, error, message);
                break;
        }
    }
}
