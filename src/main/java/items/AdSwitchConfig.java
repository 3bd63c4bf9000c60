/*
 * Public mutable fields with no behavior; they start at their defaults, null and false.
 */
package items;

import ads.core.AdSettings;

/**
 * The app-open ad's settings, shown only while the remote switch named by switchKey is on.
 */
public final class AdSwitchConfig extends AdSettings {
    public String switchKey;
    public Object action;
    public boolean logShowEvents;
    public Object service;
}
