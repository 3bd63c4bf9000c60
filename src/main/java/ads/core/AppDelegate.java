/*
 * A process-wide forwarder: the shared instance holds an untyped delegate, and most accessors cast
 * it to BaseAdsProvider and pass the call through. When no delegate is set, they return null, or 1
 * for the mode. Other code reaches the context, config, loader, presenter, tracker and adapter
 * through AppDelegate.instance, so these calls give real results only once delegate has been
 * assigned. isReady also prepares the provider before reporting true.
 */
package ads.core;

import android.content.Context;

import adapter.AdAdapter;
import ads.AdPresenter;
import app.config2.NetworkConfig;
import app.mock.core.ActivityCallback;
import app.snapshot.AdLoader;
import location.changer.fake.gps.spoof.emulator.LocationConfig;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import placement.AdPlacement;
import tracking.AdTracker;

public final class AppDelegate implements AdsProvider {
    /**
     * Built with the no-argument constructor, so its delegate starts null and each forwarding
     * method returns its fallback until delegate is assigned.
     */
    public static final AppDelegate instance = new AppDelegate();
    /**
     * Untyped holder that every read casts to BaseAdsProvider, so assigning a non-null object of
     * another type makes each accessor throw ClassCastException.
     */
    public Object delegate;

    public AppDelegate(Object delegate) {
        this.delegate = delegate;
    }

    public Context getContext() {
        BaseAdsProvider delegate = (BaseAdsProvider) this.delegate;
        if (delegate != null) {
            return delegate.getContext();
        }
        return null;
    }

    public AppConfig getConfig() {
        BaseAdsProvider delegate = (BaseAdsProvider) this.delegate;
        if (delegate == null) {
            return null;
        }
        return delegate.remoteConfig();
    }

    @Override
    public int getMode() {
        BaseAdsProvider delegate = (BaseAdsProvider) this.delegate;
        if (delegate != null) {
            return delegate.getMode();
        }
        // Fallback mode reported when no provider is attached.
        return 1;
    }

    @Override
    public AdPlacement getPlacement() {
        BaseAdsProvider delegate = (BaseAdsProvider) this.delegate;
        if (delegate == null) {
            return null;
        }
        return delegate.getPlacement();
    }

    @Override
    public AdLoader getLoader() {
        BaseAdsProvider delegate = (BaseAdsProvider) this.delegate;
        if (delegate != null) {
            return delegate.getLoader();
        }
        return null;
    }

    @Override
    public AdPresenter getPresenter() {
        BaseAdsProvider delegate = (BaseAdsProvider) this.delegate;
        if (delegate != null) {
            return delegate.getPresenter();
        }
        return null;
    }

    @Override
    public AdTracker getTracker() {
        BaseAdsProvider delegate = (BaseAdsProvider) this.delegate;
        if (delegate != null) {
            return delegate.getTracker();
        }
        return null;
    }

    @Override
    public ActivityCallback getActivityCallback() {
        BaseAdsProvider delegate = (BaseAdsProvider) this.delegate;
        if (delegate != null) {
            return delegate.getActivityCallback();
        }
        return null;
    }

    public MyApplication getApplication() {
        BaseAdsProvider delegate = (BaseAdsProvider) this.delegate;
        if (delegate != null) {
            return delegate.application;
        }
        return null;
    }

    /**
     * Unlike getConfig, this dereferences remoteConfig() directly, so a provider whose
     * remoteConfig() returns null makes this throw NullPointerException.
     */
    public NetworkConfig getStore() {
        BaseAdsProvider delegate = (BaseAdsProvider) this.delegate;
        if (delegate != null) {
            return delegate.remoteConfig().getNetworkConfig();
        }
        return null;
    }

    /**
     * Not a pure query: each true result comes after prepare() on the provider, so every readiness
     * check (loadAd, loadWithCallback) triggers preparation again.
     */
    public boolean isReady() {
        BaseAdsProvider delegate = (BaseAdsProvider) this.delegate;
        if (delegate != null) {
            delegate.prepare();
            return true;
        }
        return false;
    }

    @Override
    public AdsProvider initialize(MyApplication application, AppConfig config) {
        throw null;
    }

    @Override
    public AdAdapter getAdapter() {
        BaseAdsProvider delegate = (BaseAdsProvider) this.delegate;
        if (delegate != null) {
            return delegate.getAdapter();
        }
        return null;
    }

    @Override
    public AdsProvider withConfig(LocationConfig locationConfig) {
        BaseAdsProvider delegate = (BaseAdsProvider) this.delegate;
        if (delegate != null) {
            return delegate.withConfig(locationConfig);
        }
        return null;
    }

    /**
     * Leaves delegate null; the shared instance is created this way.
     */
    public AppDelegate() {
    }

    /** The remote-config settings: the provider's network config. */
    public ads.core.NetworkConfig getSettings() {
        BaseAdsProvider delegate = (BaseAdsProvider) this.delegate;
        return delegate != null ? delegate.remoteConfig() : null;
    }
}
