/*
 * Immutable pair of a timestamp and a non-null Payload recorded with it.
 */
package timing;

import androidx.annotation.NonNull;

public final class TimedValue {

    public final long timestamp;
    public final Payload value;

    public TimedValue(long timestamp, @NonNull Payload value) {
        this.timestamp = timestamp;
        this.value = value;
    }
}
