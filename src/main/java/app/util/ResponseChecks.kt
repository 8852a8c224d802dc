package app.util

import api.response.BaseResponse
import app.common.DisplayedException

/** An old-API answer's error becomes a DisplayedException with its text (DraftStore's survey calls). */
fun BaseResponse.checkResponse() {
    error?.let { throw DisplayedException(it) }
}
