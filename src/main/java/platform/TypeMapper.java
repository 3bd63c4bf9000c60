/*
 * A single static pass-through to kotlinx's internal kclass function, returning the KClass
 * classifier of a KType.
 */
package platform;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlinx.serialization.internal.Platform_commonKt;

/** Thin adapter over kotlinx.serialization: the class of a Kotlin type. */
public final class TypeMapper {
    public static KClass classOf(KType type) {
        return Platform_commonKt.kclass(type);
    }
}
