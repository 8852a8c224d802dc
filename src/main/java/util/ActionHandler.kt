package util

import api.response.BaseResponse
import app.common.DisplayedException

/** The old API answers 200 with an "error" text when a call fails; that text is what the user sees. */
object ActionHandler {
    @JvmStatic
    fun handleResponse(response: BaseResponse) {
        response.error?.takeIf { it.isNotBlank() }?.let { throw DisplayedException(it) }
    }
}
