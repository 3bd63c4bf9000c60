/*
 * Single callback that receives an ad's paid value wrapped in a TargetCallback.
 */
package listeners;

import core.TargetCallback;

/** Gets an ad's paid value, carried as the event's target. */
public interface AdValueListener {
    void onAdValue(TargetCallback event);
}
