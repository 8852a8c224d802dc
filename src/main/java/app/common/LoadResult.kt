package app.common

/** The state of a load kept in a state flow: under way, done with [Success.data], or failed. */
sealed class LoadResult<out T> {
    class Loading(val progress: Int = 0) : LoadResult<Nothing>()

    class Success<out T>(val data: T) : LoadResult<T>()

    class Error(val error: Throwable) : LoadResult<Nothing>()
}
