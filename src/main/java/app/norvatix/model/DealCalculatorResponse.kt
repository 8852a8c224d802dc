/*
 * Gson mapping of a deal calculator record: header fields, an optional car, an author and a
 * director as nested people, and blocks of titled value rows.
 */
package app.norvatix.model

import com.google.gson.annotations.SerializedName

data class DealCalculatorResponse(
    @SerializedName(value = "guid") val id: String,
    val number: String?,
    val status: Int,
    val date: String?,
    val author: Person?,
    val location: String?,

    val auto: Auto?,
    val jok: Double?,
    val km: Double?,
    val kds: Int?,
    @SerializedName(value = "price02") val price: Double?,
    val director: Person?,
    val blocks: List<Block>?,

    @SerializedName(value = "can_save") val canEdit: Boolean?,
) {
    data class Person(
        @SerializedName(value = "fio") val name: String,
        val icon: String?,
        @SerializedName(value = "post") val job: String?,
        val comment: String?,
    )

    data class Auto(
        val brand: String?,
        val model: String?,
        val vin: String?,
    )

    data class Block(
        val items: List<Item>?
    ) {
        data class Item(
            val title: String,
            val value: String,
            val color: String?
        )
    }
}
