package app.vehicle

/** Запрос на добавление ТС по VIN. */
data class AddByVinVehicleBody(

    /** Пробег. */
    val mileage: Int)
