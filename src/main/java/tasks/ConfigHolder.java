/*
 * A plain mutable holder; every field starts null until the caller sets it.
 */
package tasks;

/** What the update prompt is configured with: its remote key, logger, component, service and item. */
public final class ConfigHolder {
    public String key;
    public Object logger;
    public Object component;
    public Object service;
    public Object item;
}
