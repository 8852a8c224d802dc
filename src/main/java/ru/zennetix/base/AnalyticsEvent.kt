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
    interface Parameter : Name {
        /** The option's value, reported with its name (null: the name alone). */
        fun value(): Any? = null
    }

    /** Builds event names: the keys given at the start, then those added. */
    open class Builder(start: List<Name>) {
        constructor(vararg keys: Name) : this(keys.toList())

        private val initial = start.toList()
        private val keys = start.toMutableList()
        private val params = LinkedHashMap<String, Any?>()

        fun add(key: Name): Builder = apply { keys += key }

        fun param(key: Name): Builder = add(key)

        fun addParam(key: Name): Builder = add(key)

        fun withEvent(key: Name): Builder = add(key)

        fun setEvent(key: Name): Builder = add(key)

        fun step(key: Name): Builder = add(key)

        fun addStep(key: Name): Builder = add(key)

        fun append(key: Name): Builder = add(key)

        /** Adds the keys of [other] after these. */
        fun append(other: Builder): Builder = apply { keys += other.keys }

        /** Where the user came from: the entry point's key. */
        fun setSource(key: Name): Builder = add(key)

        /** Stamps the event with the time it happened (milliseconds since the epoch). */
        fun addTimestamp(): Builder = apply { params["timestamp"] = System.currentTimeMillis() }

        fun stamp(): Builder = addTimestamp()

        /** The keys given at the start are the defaults, and they are already in place. */
        fun addDefaults(): Builder = this

        fun addParams(): Builder = this

        /** The event's kind (the bottom navigation's tab clicks). */
        fun setType(key: Name): Builder = add(key)

        /** A flow (a screen's steps) begins. */
        fun start(): Builder = apply { params["step"] = "start" }

        /** A flow ends. */
        fun finish(): Builder = apply { params["step"] = "finish" }

        /** Back to the keys given at the start. */
        fun reset(): Builder = apply {
            keys.clear()
            keys += initial
            params.clear()
        }

        /** A new builder starting from the keys added so far; this one is left as it is. */
        fun newBuilder(): Builder = Builder(keys).also { it.params += params }

        fun prepare(): Builder = newBuilder()

        fun fork(): Builder = newBuilder()

        /** The part of the app the event belongs to (the profile's screens). */
        fun setSection(key: Name): Builder = add(key)

        fun branch(): Builder = newBuilder()

        fun copy(): Builder = newBuilder()

        fun copyBuilder(): Builder = newBuilder()

        fun clone(): Builder = newBuilder()

        fun createEventBuilder(): Builder = newBuilder()

        fun newEvent(): Builder = newBuilder()

        fun withDefaults(): Builder = newBuilder()

        fun build(): AnalyticsEvent = AnalyticsEvent(keys.joinToString("_") { it.name }, params.toMap())
    }

    class AnalyticsEventBuilder(start: List<Name>) : Builder(start) {
        constructor(vararg keys: Name) : this(keys.toList())
    }

    fun toEvent(): AnalyticsEvent = this

    /** Reports this event (Analytics.send). */
    fun send() = Analytics.send(this)

    override fun toString(): String = if (params.isEmpty()) name else "$name $params"
}

typealias AnalyticsEventBuilder = AnalyticsEvent.Builder
