/*
 * Every KSerializer member forwards to the wrapped serializer, so encoding and decoding behave
 * exactly as the wrapped one does. wrap is the entry point TypeMappingMode uses on its cache
 * lookups.
 */
package mapping;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Thin adapter: a kotlinx.serialization KSerializer under the name AppUtils.mapKotlinType uses. */
public final class JavaClassDescriptor implements KSerializer<Object> {
    public final KSerializer<Object> serializer;

    public JavaClassDescriptor(KSerializer<Object> serializer) {
        this.serializer = serializer;
    }

    /** Wraps a serializer, or a Result holding one; null and a failed Result pass unchanged. */
    public static Object wrap(Object value) {
        // The instanceof test decides the outcome: callers get back either a new wrapper or their
        // own argument.
        return value instanceof KSerializer ? new JavaClassDescriptor((KSerializer<Object>) value) : value;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return serializer.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serializer.serialize(encoder, value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return serializer.deserialize(decoder);
    }
}
