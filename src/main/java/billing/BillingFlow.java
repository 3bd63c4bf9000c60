package billing;

/** The type of PurchaseManager.flow, a slot that nothing in the app reads or fills. */
public interface BillingFlow {
}
