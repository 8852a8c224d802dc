package app.response

import api.response.BaseResponse
import handling.handleBaseResponse

/** An old-API answer that carries an error is thrown, its text for the screen to show. */
fun BaseResponse.throwIfError() = handleBaseResponse(this)
