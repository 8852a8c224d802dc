/*
 * Gson reads the JSON keys in and out into timeIn and timeOut, and every field may be null.
 */
package app.model

import api.response.BaseResponse
import com.google.gson.annotations.SerializedName

data class EmployeeTimeStatus(
    val status: Int?,
    @SerializedName("in")
    val timeIn: String?,
    @SerializedName("out")
    val timeOut: String?
): BaseResponse()
