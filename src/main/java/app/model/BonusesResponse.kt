/*
 * Gson fills active and passive from the bonus_active and bonus_passive JSON keys.
 */
package app.model

import api.response.BaseResponse
import com.google.gson.annotations.SerializedName

data class BonusesResponse(
    @SerializedName("bonus_active") val active: String,
    @SerializedName("bonus_passive") val passive: String
): BaseResponse()
