package app.repository

/** The last value sent for each key (a session's token), so a later call for that key can reuse it. */
class EventChannel<T> {
    private val values = mutableMapOf<String?, T>()

    @Synchronized
    fun send(value: T, key: String?) {
        values[key] = value
    }

    @Synchronized
    fun valueFor(key: String?): T? = values[key]
}
