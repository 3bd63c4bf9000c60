/*
 * Carries a reference to the AdTask from its constructor to the later show.
 */
package app.ads.flow;

/**
 * Hands the Unity app-open task to the show that runs after the app returns to the foreground.
 */
public final class AdTaskCallback {
    public final AdTask task;

    public AdTaskCallback(AdTask task) {
        this.task = task;
    }
}
