package app.config;

/** Answer to a remote config fetch (RemoteConfigHelper.addCallback). */
public interface Callback2 {
    void onSuccess();

    void onFailure();
}
