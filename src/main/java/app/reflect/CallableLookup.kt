// The callable implementation classes of kotlin-reflect are internal to that library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reflect

import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.asKCallableImpl
import kotlin.reflect.jvm.internal.asKPropertyImpl

/**
 * Both lookups go through kotlin-reflect's internal implementation classes. They return null when
 * the callable is not backed by one or has no matching member.
 */
object CallableLookup {

    /**
     * Retrieves the Java [Field] corresponding to this Kotlin property.
     */
    fun KProperty<*>.getJavaField(): Field? =
        asKPropertyImpl()?.javaField

    /**
     * Retrieves the Java [Method] corresponding to this Kotlin function.
     */
    fun KFunction<*>.getJavaMethod(): Method? =
        asKCallableImpl()?.caller?.member as? Method

}
