// The callable implementation classes of kotlin-reflect are internal to that library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reflect

import app.reflect.CallableLookup.getJavaField
import app.reflect.CallableLookup.getJavaMethod
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.asKCallableImpl

/**
 * Holds an accessibility check as a KCallable extension that reaches the Java field and methods
 * behind each callable through CallableLookup.
 */
object CallableAccess {

    /**
     * Returns false if any underlying [AccessibleObject] of this callable is not accessible.
     */
    fun KCallable<*>.isCallableAccessible(): Boolean {
        // KMutableProperty must be tested before KProperty because every mutable property is also
        // a KProperty; with the branches swapped, setters would never be checked.
        when (this) {
            is KMutableProperty<*> -> {
                // A missing Java member is skipped, so a property without a backing field is
                // judged by its accessors alone.
                getJavaField()?.let { field ->
                    if (!field.isAccessible) return false
                }
                getter.getJavaMethod()?.let { method ->
                    if (!method.isAccessible) return false
                }
                // A mutable property counts as accessible only when its field, getter and setter
                // that exist are all accessible.
                setter.getJavaMethod()?.let { method ->
                    if (!method.isAccessible) return false
                }
            }
            is KProperty<*> -> {
                getJavaField()?.let { field ->
                    if (!field.isAccessible) return false
                }
                getter.getJavaMethod()?.let { method ->
                    if (!method.isAccessible) return false
                }
            }
            is KProperty.Getter<*> -> {
                // Accessor callables check their owning property's field as well as their own
                // method.
                property.getJavaField()?.let { field ->
                    if (!field.isAccessible) return false
                }
                getJavaMethod()?.let { method ->
                    if (!method.isAccessible) return false
                }
            }
            is KMutableProperty.Setter<*> -> {
                property.getJavaField()?.let { field ->
                    if (!field.isAccessible) return false
                }
                getJavaMethod()?.let { method ->
                    if (!method.isAccessible) return false
                }
            }
            is KFunction<*> -> {
                // Functions check the plain method, then the caller used for default arguments,
                // then the caller's member when it is a constructor.
                getJavaMethod()?.let { method ->
                    if (!method.isAccessible) return false
                }
                (asKCallableImpl()?.defaultCaller?.member as? AccessibleObject)?.let { member ->
                    if (!member.isAccessible) return false
                }
                (asKCallableImpl()?.caller?.member as? Constructor<*>)?.let { constructor ->
                    if (!constructor.isAccessible) return false
                }
            }
            else -> throw UnsupportedOperationException("Unknown callable: $this (${this.javaClass})")
        }
        // Reached when no member found was inaccessible, including when no Java member was found
        // at all.
        return true
    }

}
