/*
 * Holds one SerializersModule and forwards lookups to its getContextual. That call returns the
 * contextual serializer registered for the class and type arguments, or null when none is
 * registered.
 */
package services;

import java.util.List;

import kotlin.reflect.KClass;
import kotlinx.serialization.modules.SerializersModule;

/** Thin adapter: the kotlinx.serialization SerializersModule that AppUtils.mapKotlinType looks types up in. */
public final class ServiceContainer {
    public final SerializersModule module;

    public ServiceContainer(SerializersModule module) {
        this.module = module;
    }

    public Object lookup(KClass type, List argumentSerializers) {
        return module.getContextual(type, argumentSerializers);
    }
}
