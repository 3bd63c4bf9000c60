package app.mock.core;

import ads.core.AdRequest;

/**
 * A request for the app's own mock ad: it is served at once, so its load registers no broadcast receiver.
 */
public class MockAd implements AdRequest {
}
