package app.vehicle

/** Запрос на создание ТС. */
data class AddVehicleBody(

    /** Изображение. */
    val image: String,

    /** Пробег. */
    val mileage: Int)
