package billing.listener;

/** The listener type InAppDataFetch takes (and drops); nothing hands one in. */
public interface InAppDataListener {
}
