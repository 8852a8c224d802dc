package app.common

import api.response.MessageException
import api.response.ServerErrorException
import api.response.UnauthorizedException
import kotlinx.coroutines.CancellationException

/**
 * The outcome of a request run through [execute].
 */
sealed class RequestResult<out T> {

    class SuccessResult<out T>(@JvmField val data: T) : RequestResult<T>()

    /**
     * The request was cancelled (or dropped, as after a sign-out): callers change nothing. An object,
     * which callers also write as EmptyResult().
     */
    data object EmptyResult : RequestResult<Nothing>() {
        operator fun invoke(): EmptyResult = this
    }

    /** [text] is what the screen shows; [cause] is the exception the request ended with. */
    class ErrorResult(@JvmField val text: String, @JvmField val cause: Throwable? = null) : RequestResult<Nothing>() {
        val unauthorized: Boolean get() = cause is UnauthorizedException

        val message: String get() = text
    }
}

const val DEFAULT_ERROR_TEXT = "Что-то пошло не так. Повторите операцию."

/**
 * Runs [block] and wraps its value: cancellation gives EmptyResult, any other exception an
 * ErrorResult whose text is the message of an error meant for the user, or a general one.
 */
suspend fun <T> execute(block: suspend () -> T): RequestResult<T> =
    try {
        RequestResult.SuccessResult(block())
    } catch (e: CancellationException) {
        RequestResult.EmptyResult
    } catch (e: Throwable) {
        app.logging.Logger2.e(e)
        val text = when (e) {
            is DisplayedException, is ServerErrorException, is MessageException, is errors.MessageException -> e.message
            else -> null
        }
        RequestResult.ErrorResult(text ?: DEFAULT_ERROR_TEXT, e)
    }
