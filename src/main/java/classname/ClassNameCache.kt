/*
 * Memoizes each KClass's JVM name in a process-wide concurrent map, so repeated lookups reuse the
 * stored string.
 */
package classname

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

val cache = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.jvmName(): String {
    var name = cache[this]
    // The check and the put are separate steps, so two threads may both compute the name, but both
    // store the same string.
    if (name == null) {
        name = java.name
        cache[this] = name
    }
    return name
}
