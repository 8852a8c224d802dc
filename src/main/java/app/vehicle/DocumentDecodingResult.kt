package app.vehicle

import com.google.gson.annotations.SerializedName

/** Информация ТС. */
data class DocumentDecodingResult(

    /** Тип ТС. */
    var type: String? = null,

    /** VIN. */
    var vin: String,

    /** Бренд. */
    var brand: String,

    /** Модель. */
    var model: String? = null,

    /** Год. */
    var year: String? = null,

    /** Трансмиссия. */
    var transmission: String? = null,

    /** Тип привода. */
    var drive: String? = null,

    /** Обьём двигателя. */
    @SerializedName("engine_volume")
    var engineVolume: String? = null,

    /** Мощность двигателя. */
    @SerializedName("engine_power")
    var enginePower: String? = null,

    /** Вид топлива. */
    var fuel: String? = null,

    /** Колёса. */
    var wheel: String? = null,

    /** Цвет. */
    var color: String? = null,

    /** Номер. */
    @SerializedName("car_number")
    var carNumber: String? = null,

    /** Идентификатор ТС. */
    var id: String? = null)
