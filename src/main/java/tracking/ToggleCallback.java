/*
 * Implementers supply only applyOpenAdSwitch; the default onFinished passes its flag through
 * unchanged, so a finished ad turns the switch on.
 */
package tracking;

/**
 * Told whether the enter ad finished; the open-ad switch is applied from that outcome.
 */
public interface ToggleCallback {
    void applyOpenAdSwitch(boolean openAdOn);

    // The ad flow reports under this name.
    default void onFinished(boolean finished) {
        applyOpenAdSwitch(finished);
    }
}
