/*
 * Returns a new descriptor around kotlinx's nullable version of the wrapped serializer; the
 * argument is left unchanged.
 */
package nullability;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import mapping.JavaClassDescriptor;

public final class NullabilityUtils {
    public static JavaClassDescriptor toNullable(JavaClassDescriptor descriptor) {
        return new JavaClassDescriptor(BuiltinSerializersKt.getNullable(descriptor.serializer));
    }
}
