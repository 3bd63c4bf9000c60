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

public final class AppDelegate implements AdsListener {
    public static final AppDelegate instance = new AppDelegate();
    public Object delegate;

    public AppDelegate(Object delegate) {
        this.delegate = delegate;
    }

    public Context getContext() {
        AdConfig delegate = (AdConfig) this.delegate;
        if (delegate != null) {
            return delegate.getContext();
        }
        return null;
    }

    public AppConfig getConfig() {
        AdConfig delegate = (AdConfig) this.delegate;
        if (delegate == null) {
            return null;
        }
        return delegate.remoteConfig();
    }

    @Override
    public int getMode() {
        AdConfig delegate = (AdConfig) this.delegate;
        if (delegate != null) {
            return delegate.getMode();
        }
        return 1;
    }

    @Override
    public AdPlacement getPlacement() {
        AdConfig delegate = (AdConfig) this.delegate;
        if (delegate == null) {
            return null;
        }
        return delegate.getPlacement();
    }

    @Override
    public AdLoader getLoader() {
        AdConfig delegate = (AdConfig) this.delegate;
        if (delegate != null) {
            return delegate.getLoader();
        }
        return null;
    }

    @Override
    public AdPresenter getPresenter() {
        AdConfig delegate = (AdConfig) this.delegate;
        if (delegate != null) {
            return delegate.getPresenter();
        }
        return null;
    }

    @Override
    public AdTracker getTracker() {
        AdConfig delegate = (AdConfig) this.delegate;
        if (delegate != null) {
            return delegate.getTracker();
        }
        return null;
    }

    @Override
    public ActivityCallback getActivityCallback() {
        AdConfig delegate = (AdConfig) this.delegate;
        if (delegate != null) {
            return delegate.getActivityCallback();
        }
        return null;
    }

    public MyApplication getApplication() {
        AdConfig delegate = (AdConfig) this.delegate;
        if (delegate != null) {
            return delegate.application;
        }
        return null;
    }

    public NetworkConfig getStore() {
        AdConfig delegate = (AdConfig) this.delegate;
        if (delegate != null) {
            return delegate.remoteConfig().getNetworkConfig();
        }
        return null;
    }

    public boolean isReady() {
        AdConfig delegate = (AdConfig) this.delegate;
        if (delegate != null) {
            delegate.prepare();
            return true;
        }
        return false;
    }

    @Override
    public AdsListener initialize(MyApplication application, AppConfig config) {
        throw null;
    }

    @Override
    public AdAdapter getAdapter() {
        AdConfig delegate = (AdConfig) this.delegate;
        if (delegate != null) {
            return delegate.getAdapter();
        }
        return null;
    }

    @Override
    public AdsListener withConfig(LocationConfig locationConfig) {
        AdConfig delegate = (AdConfig) this.delegate;
        if (delegate != null) {
            return delegate.withConfig(locationConfig);
        }
        return null;
    }

    public AppDelegate() {
    }

    /** The remote-config settings: the provider's network config. */
    public ads.core.NetworkConfig getSettings() {
        AdConfig delegate = (AdConfig) this.delegate;
        return delegate != null ? delegate.remoteConfig() : null;
    }
}
