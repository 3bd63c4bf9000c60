package result;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for an SDK-internal value holder that app.tasks.ViewTask's merged SDK lambdas dispatch
 * (opcode 7; no job of the app reaches it): a value waiting for its receiver (dispatch.ValueDispatcher).
 */
public final class ValueHolder {
    public Object value;
    public Function1<Object, ?> receiver;
}
