package dispatch;

import result.ValueHolder;

/**
 * Stand-in for an SDK-internal dispatcher that app.tasks.ViewTask's merged SDK lambdas call (opcode 7;
 * no job of the app reaches it): hands a holder's value to its receiver.
 */
public final class ValueDispatcher {
    private ValueDispatcher() {
    }

    public static void dispatch(ValueHolder holder) {
        if (holder.receiver != null) {
            holder.receiver.invoke(holder.value);
        }
    }
}
