/*
 * Holds type keys, listeners, ordered items and a map of factories keyed by a string derived from
 * each factory's definition.
 */
package app.registry

import Tb.c_2
import Tb.d_2
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.UUID

class ComponentRegistry(ignored: Int) {

    @JvmField
    val uuid: String = UUID.randomUUID().toString()

    @JvmField
    val typeKeys: HashSet<d_2<*>> = HashSet()
    @JvmField
    val entries: HashMap<String, c_2<*>> = HashMap()

    @JvmField
    val listeners: HashSet<Xb.a_2> = HashSet()
    @JvmField
    val orderedItems: ArrayList<Any?> = ArrayList()

    constructor() : this(0)

    /**
     * The key comes from I1.d_2.p over the definition's b and a_6 fields. A factory with an equal
     * key replaces the earlier entry.
     */
    fun register(factory: c_2<*>) {
        val definition = factory.a
        val key = I1.d_2.p(definition.b, null, definition.a_6)
        entries[key] = factory
    }

    /**
     * Two registries are equal only when their uuid strings match. Each instance draws a random
     * UUID, so separate instances compare unequal in practice.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as ComponentRegistry

        return uuid == that.uuid
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }

}
