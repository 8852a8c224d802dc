/*
 * Gson-mapped payload pairing a record guid with a comment and an optional status.
 */
package app.norvatix.model

import com.google.gson.annotations.SerializedName

data class EditDealCalculatorRequest(
    @SerializedName("guid") private val id: String,
    private val comment: String,
    @SerializedName("status") private val type: String?
)
