package billing.listener;

/** What SubDataFetch hands the subscription details to: an adapter.ObserverListener over an Observer. */
public interface SubDataListener {
}
