/*
 * Gson model of one vehicle's detailed record, with nested types for brand, car info and warranty,
 * service regulations and parking. Most fields are nullable. The non-null ones are archive, vin,
 * the manufacturer warranty's percent and date, and parking status. Callers change the barrier
 * flag through withThroughBarrierNumber rather than by mutation, because every property is a val.
 */
package app.vehicle

import com.google.gson.annotations.SerializedName

data class VehicleFullInfo(
    val type: String?,
    val brand: Brand?,
    val info: CarInfo?,
    @SerializedName("through_barrier_number")
    val throughBarrierNumber: Boolean?,
    val regulations: Regulations?,
    val recommendations: String?,
    val parking: Parking?,
    val img: List<String>?,
    val archive: Boolean
) {
    data class Brand(
        val img: String?,
        val brand: String?,
        val model: String?,
        val number: String?,
    )

    data class CarInfo(
        val mileage: String?,
        val vin: String,
        val year: String?,
        val warranty: Warranty?,
    ) {
        data class Warranty(
            val manufacturer: ManufactureWarranty?,
            val zennetix: Boolean?,
        )

        data class ManufactureWarranty(
            val percent: Float,
            val date: String
        )
    }

    data class Regulations(
        val interval: String?,
        val last: Item?,
        val upcoming: Item?,
    ) {
        data class Item(
            val date: String?,
            val mileage: String?
        )
    }

    data class Parking(
        val place: String?,
        @SerializedName("date_out")
        val dateOut: String?,
        val rate: String?,
        val parking: String?,
        val debt: Boolean?,
        val status: Int
    )

    /**
     * Returns a shallow copy in which only throughBarrierNumber is replaced. The receiver is
     * unchanged, and its lists and nested objects are shared with the copy.
     */
    fun withThroughBarrierNumber(throughBarrierNumber: Boolean?): VehicleFullInfo {
        return copy(throughBarrierNumber = throughBarrierNumber)
    }
}
