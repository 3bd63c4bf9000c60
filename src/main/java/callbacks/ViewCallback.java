/*
 * Each method takes the container itself, so one callback can serve several containers.
 */
package callbacks;

import android.view.ViewGroup;

/**
 * Shows, hides and destroys the view ad of a container, following its screen's lifecycle.
 */
public interface ViewCallback {
    void showAd(ViewGroup viewGroup);

    void hideAd(ViewGroup viewGroup);

    void destroyAd(ViewGroup viewGroup);
}
