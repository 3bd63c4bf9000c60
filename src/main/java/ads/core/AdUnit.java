/*
 * Exposes what a unit loaded through its load listener, and takes an untyped listener.
 */
package ads.core;

/**
 * One ad unit: the info of what it loaded, and the listener that hears it.
 */
public interface AdUnit {
    AdLoadListener getInfo();

    void setListener(Object listener);
}
