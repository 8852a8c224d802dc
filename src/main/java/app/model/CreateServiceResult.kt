/*
 * Gson-mapped result that exposes the optional doc_num and date_zapis keys as id and date on top
 * of BaseResponse.
 */
package app.model

import api.response.BaseResponse
import com.google.gson.annotations.SerializedName

data class CreateServiceResult(
    @SerializedName("doc_num")
    val id: String? = null,
    @SerializedName("date_zapis")
    val date: String? = null
) : BaseResponse()
