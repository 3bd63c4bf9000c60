/*
 * Two shared modes, one non-null and one nullable; the parametrized fields are aliases of those
 * same two instances.
 */
package mapping;

import platform.TypeMappingMode;

public final class TypeMappingModes {
    public static final TypeMappingMode serializers = new TypeMappingMode(false);
    public static final TypeMappingMode nullableSerializers = new TypeMappingMode(true);
    public static final TypeMappingMode parametrizedSerializers = serializers;
    public static final TypeMappingMode nullableParametrizedSerializers = nullableSerializers;
}
