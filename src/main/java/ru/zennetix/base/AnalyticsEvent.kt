package ru.zennetix.base

/**
 * An analytics event. Its name is the keys it was built from, joined with "_" (MAIN, DOCS, PAY give
 * MAIN_DOCS_PAY); [params] travel with it.
 */
class AnalyticsEvent(val name: String, val params: Map<String, Any?> = emptyMap()) {

    /** One part of an event name. The key enums implement it with their constant names. */
    interface Name {
        val name: String
    }

    /** An option that names a part of an event (the contact form's options). */
    interface Parameter : Name

    /** Builds event names: the keys given at the start, then those added. */
    open class Builder(start: List<Name>) {
        constructor(vararg keys: Name) : this(keys.toList())

        private val initial = start.toList()
        private val keys = start.toMutableList()
        private val params = LinkedHashMap<String, Any?>()

        fun add(key: Name): Builder = apply { keys += key }

        fun param(key: Name): Builder = add(key)

        fun addParam(key: Name): Builder = add(key)

        /** Where the user came from: the entry point's key. */
        fun setSource(key: Name): Builder = add(key)

        /** Stamps the event with the time it happened (milliseconds since the epoch). */
        fun addTimestamp(): Builder = apply { params["timestamp"] = System.currentTimeMillis() }

        fun stamp(): Builder = addTimestamp()

        /** The keys given at the start are the defaults, and they are already in place. */
        fun addDefaults(): Builder = this

        fun addParams(): Builder = this

        /** Back to the keys given at the start. */
        fun reset(): Builder = apply {
            keys.clear()
            keys += initial
            params.clear()
        }

        /** A new builder starting from the keys added so far; this one is left as it is. */
        fun newBuilder(): Builder = Builder(keys).also { it.params += params }

        fun prepare(): Builder = newBuilder()

        fun branch(): Builder = newBuilder()

        fun copy(): Builder = newBuilder()

        fun copyBuilder(): Builder = newBuilder()

        fun newEvent(): Builder = newBuilder()

        fun withDefaults(): Builder = newBuilder()

        fun build(): AnalyticsEvent = AnalyticsEvent(keys.joinToString("_") { it.name }, params.toMap())
    }

    class AnalyticsEventBuilder(start: List<Name>) : Builder(start) {
        constructor(vararg keys: Name) : this(keys.toList())
    }

    override fun toString(): String = if (params.isEmpty()) name else "$name $params"
}

typealias AnalyticsEventBuilder = AnalyticsEvent.Builder
