/*
 * Implements the AbstractSerialCoder lookups so that every one of them resolves nothing: each
 * override returns null, and all five map properties share one empty map.
 */
package serialization

import app.core.AbstractSerialCoder
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

// Module with no registrations: every lookup finds nothing.
class PolymorphicModuleBuilder : AbstractSerialCoder(20) {

    /**
     * The four properties below alias this same empty map, so none of them holds entries.
     */
    val nullSerializer: Map<KClass<*>, Any> = emptyMap()
    val anySerializer = nullSerializer
    val enumSerializer = anySerializer
    val stringSerializer = enumSerializer
    val unitSerializer = stringSerializer

    override fun <T : Any> serializerForGeneric(
        kClass: KClass<T>,
        typeArgumentsSerializers: List<KSerializer<*>>
    ): KSerializer<T>? {

        return null
    }

    override fun <T : Any> serializerForInstance(
        baseClass: KClass<in T>,
        value: T
    ): KSerializer<*>? {

        // Both branches return null, whether or not value is an instance of baseClass.
        if (!baseClass.isInstance(value)) {
            return null
        }
        return null
    }

    override fun <T : Any> serializerForName(
        baseClass: KClass<in T>,
        dataName: String
    ): KSerializer<*>? {

        return null
    }
}
