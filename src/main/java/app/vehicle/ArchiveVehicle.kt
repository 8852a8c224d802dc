package app.vehicle

import com.google.gson.annotations.SerializedName

/** Архив ТС. */
data class ArchiveVehicle(

    /** Идентификатор ТС. */
    @SerializedName("uid")
    var id: String,

    /** Модель. */
    var model: String,

    /** VIN номер. */
    var vin: String,

    /** Номер. */
    @SerializedName("car_number")
    var number: String? = null,

    /** Иконка. */
    var icon: String? = null,

    /** Тип ТС. */
    var type: String)
