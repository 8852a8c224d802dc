/*
 * Serves several unrelated roles through one untyped value. Each method casts value to the type
 * its role needs, so an instance only works for the methods that match what its constructor
 * stored, and the others throw ClassCastException. appendTo joins elements with a separator
 * string. e and f pass a string or null to a function value. construct builds an empty EnumSet
 * from a Type.
 */
package app.domain

import app.repository.ProfileRepositoryImpl
import com.google.gson.internal.ObjectConstructor
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.Objects

/**
 * Shared holder: depending on the constructor, [value] is a separator, a response callback,
 * an EnumSet type, a transport factory provider or the profile repository.
 */
class AppQualityAdapter(val value: Any?) : ObjectConstructor<Any>, pb.e_2 {

    /**
     * Throws NullPointerException while ProfileRepositoryImpl.instance is still null, so
     * ProfileRepositoryImpl must be initialized before this constructor runs.
     */
    constructor() : this(
        ProfileRepositoryImpl.instance
            ?: throw NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it")
    )

    constructor(separator: String) : this(separator as Any?)

    /** Appends the iterator's elements to [builder], separated by the string held in [value]. */
    fun appendTo(builder: StringBuilder, iterator: Iterator<*>) {
        try {
            if (iterator.hasNext()) {
                // A null element throws NullPointerException, elements that are not CharSequence
                // are appended through toString(), and an empty iterator appends nothing.
                val first = Objects.requireNonNull(iterator.next())
                builder.append(if (first is CharSequence) first else first.toString())
                // The separator goes only between elements: with "," and ["a", "b"] the builder
                // receives "a,b".
                while (iterator.hasNext()) {
                    builder.append(value as String)
                    val next = Objects.requireNonNull(iterator.next())
                    builder.append(if (next is CharSequence) next else next.toString())
                }
            }
        } catch (e: IOException) {
            throw AssertionError(e)
        }
    }

    /**
     * Needs value to be a k7.b_2 whose get() returns an n5.i_2, otherwise a cast throws.
     */
    fun sendSessionEvent(event: v7.w_2) {
        ((value as k7.b_2<*>).get() as n5.i_2)
            .a("FIREBASE_APPQUALITY_SESSION", n5.c_2("json"), V2.s_2(this, 8))
            .a(n5.a_2(event, n5.e_2.DEFAULT, null), A6.n_2(14))
    }

    /**
     * When response.b() is true the callback gets the body's e(), and a null g then throws
     * NullPointerException; otherwise the callback gets null.
     */
    override fun e(call: pb.d_2, response: app.source.B_2) {
        val successful = response.b()
        @Suppress("UNCHECKED_CAST")
        val callback = value as (String?) -> Unit
        if (successful) {
            val body = response.g!!
            callback(body.e())
        } else {
            callback(null)
        }
    }

    override fun f(call: pb.d_2, e: IOException) {
        @Suppress("UNCHECKED_CAST")
        (value as (String?) -> Unit)(null)
    }

    /**
     * Needs a ParameterizedType whose first argument is a Class: EnumSet<Color> yields an empty
     * EnumSet of Color, while a raw EnumSet or a wildcard argument throws.
     */
    override fun construct(): Any {
        val type = value as Type
        if (type !is ParameterizedType) {
            throw com.google.gson.f_2("Invalid EnumSet type: $type")
        }
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw com.google.gson.f_2("Invalid EnumSet type: $type")
        }
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }
}
