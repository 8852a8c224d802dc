package network

/** A list's answer as the inner travel's screens take it (app.ride.CarColorFragment): its data, or the error's text. */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Error(val message: String) : ApiResult<Nothing>()

    fun getDataOrNull(): T? = (this as? Success)?.data
}
