/*
 * Turns Retrofit responses of AppBaseResponse into results or exceptions. handleResponse maps
 * status codes, requireResponse rejects a null result, and unwrapBody then returns the non-null
 * data.
 */
package api.response

import com.google.gson.Gson
import retrofit2.Response

const val ForbiddenErrorString = "ForbiddenError"

fun <T> Response<AppBaseResponse<T>>.handleResponse(): AppBaseResponse<T>? {
  val apiResponse = this
  val statusCode = apiResponse.raw().code
  // 401 is checked before the 400..599 branch so it raises UnauthorizedException instead of an
  // error result.
  if (statusCode == 401) {
    throw UnauthorizedException()
  }
  return when (statusCode) {
    in 400..599 -> {
      // The error body is read as Gson reads every body of these clients.
      val errorBody = apiResponse.errorBody()
        ?: throw NullPointerException("Error body is null")
      val errorResponse = Gson().fromJson(errorBody.charStream(), ErrorResponse::class.java)
        ?: throw NullPointerException("Error is null")
      // For example, 404 returns an AppBaseResponse carrying the error, while 503 throws
      // ServerErrorException with the parsed message.
      if (statusCode in 400..499) {
        AppBaseResponse<T>(error = errorResponse.error)
      } else {
        throw ServerErrorException(errorResponse.error.message)
      }
    }

    204 -> null
    else -> apiResponse.body()
  }
}

fun <T> Response<AppBaseResponse<T>>.requireResponse(): AppBaseResponse<T> {
  return handleResponse()
    ?: throw NullPointerException("Response body is null")
}

fun <T> Response<AppBaseResponse<T>>.unwrapBody(): T {
  val res = requireResponse()
  return res.requireData()
}
