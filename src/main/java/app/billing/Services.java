/*
 * One BillingManager, made when the class loads and shared app-wide.
 */
package app.billing;

/** Holds the app's one BillingManager. */
public final class Services {
    public static final BillingManager instance = new BillingManager();

    private Services() {
    }
}
