package app.params

import kotlin.reflect.KClass

/**
 * Parameter holder with its actual parameter list.
 * Hands out parameters by type.
 *
 * @param values parameters list
 */
open class DefinitionParameters(
    private val values: MutableList<Any> = ArrayList<Any>()
) {
    /**
     * Position of the next parameter to try; it never moves past the last element.
     */
    private var index = 0

    /**
     * Get next parameter of given type T
     * Will find suitable parameter using indexed search or type search
     */
    fun <T> getByClassOrNull(clazz: KClass<*>): T? {

        // With no parameters, every type lookup returns null.
        if (values.isEmpty()) return null

        // Try to find at index
        var value: T? = values[index].takeIf { clazz.isInstance(it) } as? T

        // Move to the next parameter once the indexed one matched
        if (value != null && index < values.lastIndex) {
            // Advances only after a match at the current position and stops at the last one.
            // Example: ["a", 1] gives "a" for String (index 1), then 1 for Int (index stays 1).
            index++
        }

        // Try to find by class type
        if (value == null) {
            // The fallback ignores and keeps index, so it may return an element already handed
            // out.
            val firstClassInstance = values.firstOrNull { clazz.isInstance(it) }
            value = firstClassInstance as? T
        }
        return value
    }

    override fun toString(): String = "DefinitionParameters" + values.toList().toString()
}
