/*
 * Adds a nullable response string, read from the "responce" JSON key.
 */
package app.model

import api.response.BaseResponse
import com.google.gson.annotations.SerializedName

open class ApiResponse: BaseResponse() {
    @SerializedName("responce")
    val response: String? = null
}
