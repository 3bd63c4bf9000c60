/*
 * An immutable holder of one name string; it does no connecting of its own.
 */
package connection;

/** Names the billing store: its name is the file the purchase store keeps VIP state in (PrefsStore.prefsName). */
public final class BillingConnector {
    public final String packageName;

    public BillingConnector(String packageName) {
        this.packageName = packageName;
    }
}
