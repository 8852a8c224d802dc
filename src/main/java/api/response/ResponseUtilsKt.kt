package api.response

import app.common.lazyCache
import retrofit2.Response

const val ForbiddenErrorString = "ForbiddenError"

fun <T> handleResponse(apiResponse: Response<AppBaseResponse<T>>): AppBaseResponse<T>? {
  val statusCode = apiResponse.raw().code
  // 401 is checked first, so it throws before its error body is read.
  if (statusCode == 401) {
    throw UnauthorizedException()
  }
  return when (statusCode) {
    in 400..599 -> {
      val converter = lazyCache.cachedApi
        .responseBodyConverter<ErrorResponse>(ErrorResponse::class.java, arrayOf<Annotation>())
      val errorBody = apiResponse.errorBody()
        ?: throw NullPointerException("Error body is null")
      val errorResponse = converter.convert(errorBody)
        ?: throw NullPointerException("Error is null")
      // Other 4xx statuses hand the error back to the caller, while 5xx statuses throw.
      if (statusCode in 400..499) {
        AppBaseResponse<T>(error = errorResponse.error)
      } else {
        throw ServerErrorException(errorResponse.error.message)
      }
    }

    // 204 has no body, so this is null and requireResponse then throws.
    204 -> null
    else -> apiResponse.body()
  }
}

fun <T> requireResponse(apiResponse: Response<AppBaseResponse<T>>): AppBaseResponse<T> {
  return handleResponse(apiResponse)
    ?: throw NullPointerException("Response body is null")
}

fun <T> unwrapBody(apiResponse: Response<AppBaseResponse<T>>): T {
  val res = requireResponse(apiResponse)
  return res.requireData()
}
