package location.changer.fake.gps.spoof.emulator.application;

import app.billing.Services;

/**
 * The app as the tests host it. Robolectric creates a new application for every test in one process,
 * while a device creates one per process: the process-wide billing manager is handed back unconnected
 * first, and the first-application reference is cleared, as a new process would have them. Everything
 * else is MyApplication's own start.
 */
public class TestApplication extends MyApplication {
    public TestApplication() {
        Services.instance.connected = false;
        firstInstance = null;
    }
}
