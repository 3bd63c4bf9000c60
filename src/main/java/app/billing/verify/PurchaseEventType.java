/*
 * Kinds of store purchase event; adding one mid-list shifts the ordinals of those after it.
 */
package app.billing.verify;

/** What a purchase event from the store is about (PurchaseStateCollector switches on the order). */
public enum PurchaseEventType {
    SUBSCRIPTION,
    NO_SUBSCRIPTION,
    IN_APP_PURCHASE,
    NONE,
    CONSUMABLE;
}
