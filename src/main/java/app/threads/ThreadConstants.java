package app.threads;

import app.ads.AnalyticsLogger;

import app.config.PermissionFlow;

import config.ConfigItem;

/**
 * Shared instances are created once when the class loads and reused by every caller.
 */
public abstract class ThreadConstants {
    public static final ExecutorPurger EMPTY_RUNNABLE;
    public static final AnalyticsLogger SEQUENTIAL_CALLBACK;
    public static final PermissionFlow ONE_SHOT;
    public static final ConfigItem ROUTER;

    static {
        ExecutorPurger executorPurger = new ExecutorPurger(0);
        EMPTY_RUNNABLE = executorPurger;
        SEQUENTIAL_CALLBACK = new AnalyticsLogger(13);
        ONE_SHOT = new PermissionFlow(13);
        ROUTER = new ConfigItem();
    }

    /**
     * Throws NullPointerException with str as its message, and does nothing for non-null obj.
     */
    public static void requireNonNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }
}
