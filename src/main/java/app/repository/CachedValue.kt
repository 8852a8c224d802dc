package app.repository

/** Кэширует результат последнего запроса. Возвращает кэш только если [key] не изменился. */
class CachedValue<T> {
    private var value: T? = null
    private var key: String? = null

    /**
     * Any miss, including a null or empty key, also clears the stored value.
     */
    fun get(currentKey: String?): T? =
        if (currentKey != null && currentKey.isNotEmpty() && currentKey == key) {
            value
        } else {
            value = null
            key = null
            null
        }

    /**
     * A null or blank key leaves the previous entry untouched.
     */
    fun set(value: T, key: String?) {
        if (key != null && !key.isBlank()) {
            this.value = value
            this.key = key
        }
    }
}
