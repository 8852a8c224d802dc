package app.vehicle

/** Запрос на декодирование СТС. */
data class DecodeStsBody(

    /** Изображение. */
    val image: String)
