/*
 * The contract an ad provider fulfils. initialize and withConfig both return a provider, so calls
 * can be chained at app start. The getters return the objects the app uses for banners,
 * interstitials, app-open activity callbacks, tracking and adapters. BaseAdsProvider maps each
 * getter onto one of its format managers, and some getters may return null.
 */
package ads.core;

import adapter.AdAdapter;
import ads.AdPresenter;
import app.mock.core.ActivityCallback;
import app.snapshot.AdLoader;
import location.changer.fake.gps.spoof.emulator.LocationConfig;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import placement.AdPlacement;
import tracking.AdTracker;

/**
 * An ad provider as the app sees it: set up once at start, then asked for the object that serves
 * each ad format.
 */
public interface AdsProvider {
    int getMode();

    AdPlacement getPlacement();

    AdLoader getLoader();

    AdPresenter getPresenter();

    AdTracker getTracker();

    ActivityCallback getActivityCallback();

    AdsProvider initialize(MyApplication application, AppConfig config);

    AdAdapter getAdapter();

    AdsProvider withConfig(LocationConfig locationConfig);
}
