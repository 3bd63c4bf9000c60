/*
 * Two static helpers: mapArguments resolves serializers for a list of types from the container's
 * module, and findRegistered builds a parametrized serializer for a class from argument
 * serializers that are already resolved, then wraps the result as a JavaClassDescriptor.
 */
package typemapper;

import java.util.List;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlinx.serialization.SerializersKt;
import mapping.JavaClassDescriptor;
import services.ServiceContainer;

/** Thin adapter over kotlinx.serialization's lookup of parametrized serializers. */
public final class JavaTypeMapper {
    public static List mapArguments(ServiceContainer container, List types, boolean failOnMissing) {
        return SerializersKt.serializersForParameters(container.module, types, failOnMissing);
    }

    public static JavaClassDescriptor findRegistered(KClass type, List types, List serializers) {
        // The lambda reads the first type's classifier lazily, only if the library calls it.
        return (JavaClassDescriptor) JavaClassDescriptor.wrap(SerializersKt.parametrizedSerializerOrNull(type, serializers, () -> ((KType) types.get(0)).getClassifier()));
    }
}
