/*
 * Each instance fixes whether lookups ask the caches for the nullable serializer; both methods
 * pass that flag on and wrap whatever comes back.
 */
package platform;

import java.util.List;

import kotlin.reflect.KClass;
import kotlinx.serialization.SerializersCacheKt;
import mapping.JavaClassDescriptor;

/** Thin adapter over kotlinx.serialization's serializer caches, for nullable or non-null types. */
public final class TypeMappingMode {
    private final boolean nullable;

    public TypeMappingMode(boolean nullable) {
        this.nullable = nullable;
    }

    public JavaClassDescriptor get(KClass type) {
        // The cast holds because wrap returns either a new JavaClassDescriptor or a null result
        // unchanged.
        return (JavaClassDescriptor) JavaClassDescriptor.wrap(SerializersCacheKt.findCachedSerializer(type, nullable));
    }

    /** A kotlin.Result: the serializer, null, or a Result.Failure. */
    public Object getParameterized(KClass type, List arguments) {
        return JavaClassDescriptor.wrap(SerializersCacheKt.findParametrizedCachedSerializer(type, arguments, nullable));
    }
}
