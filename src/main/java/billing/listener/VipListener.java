/*
 * Receives a VIP flag with two raw lists, and refresh notifications.
 */
package billing.listener;

import java.util.List;

public interface VipListener {
    boolean processVip(boolean vipStatus, List subscriptions, List lifetime);

    void vipStatusRefresh();
}
