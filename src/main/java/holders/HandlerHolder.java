/*
 * Mutable holder: the public field starts null and can be replaced at any time.
 */
package holders;

import app.ads.AnalyticsLogger;

/** A slot that holds the logger set by PermissionFlow.attach. */
public class HandlerHolder {
    public AnalyticsLogger handler;
}
