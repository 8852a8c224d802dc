package app.vehicle

/** Запрос на декодирование VIN. */
data class DecodeVinBody(

    /** VIN. */
    val vin: String)
