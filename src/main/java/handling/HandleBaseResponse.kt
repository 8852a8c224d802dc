package handling

import api.response.BaseResponse
import app.common.DisplayedException

/** The old API answers an error as {"error": "text"}: that text is thrown for the screen to show. */
fun handleBaseResponse(response: BaseResponse) {
    response.error?.let { throw DisplayedException(it) }
}
