package app.vehicle

/** Подтверждение СТС. */
data class VehicleConfirmationBody(
    val uid: String?,
    val front: String,
    val back: String,
    val mileage: Int) {

    /** Создаёт запрос с пробегом перед изображениями сторон. */
    constructor(uid: String?, mileage: Int, front: String, back: String) : this(uid, front, back, mileage)
}
