/*
 * An abstract setup holder with a settable network config; subclasses supply the remote-config
 * key.
 */
package ads.core;

/**
 * What a provider is set up with.
 */
public abstract class AppConfig {
    public app.config2.NetworkConfig networkConfig;

    public app.config2.NetworkConfig getNetworkConfig() {
        return networkConfig;
    }

    /** The key of the remote-config value that sets the load delay (AdAdapterBase.getLoadDelay). */
    public abstract String getKey();
}
