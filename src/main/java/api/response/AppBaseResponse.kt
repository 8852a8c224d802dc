/*
 * Wraps a payload or an error. getOrThrow raises DisplayedException when the error has a message,
 * and requireData also rejects null data.
 */
package api.response

import app.common.DisplayedException

data class AppBaseResponse<T>(
  val data: T? = null,
  val error: Error? = null
) {
  data class Error(
    val code: String,
    val message: String
  )

  fun getOrThrow(): T? {
    if (error?.message != null) {
      throw DisplayedException(error.message)
    } else {
      return data
    }
  }

  fun requireData(): T {
    return getOrThrow() ?: throw NullPointerException("Data is null")
  }
}
