package app.model

/** An employee card of the old API (local/people_*.php, Service_new_manager). */
data class DayItem(
    val id: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val phone: String? = null,
    val extension: String? = null,
    val email: String? = null,
    val department: String = "",
    val organization: String? = null,
    val position: String? = null,
    // The colleague card (app/colleague/EmployeeItemViewModel) reads these too.
    val status: String = "0",
    val statusComment: String? = null,
    val returnTo: String? = null,
    val birthday: String? = null,
    val employee: String? = null,
    val employeeId: Int? = null,
    val schedule: String? = null,
    val eventId: String? = null,
    val tenure: String? = null,
    val photo: String? = null,
    val rating: Float = 0f,
    val favoriteState: Int = 0,
    val isMarked: Boolean? = null,
) {
    /** The colleague as the favourites call names them: the card's id. */
    val key: String get() = id

    /** The card's number as the rating request takes it, and its photo (app/colleague's continuations). */
    fun id(): Int = id.toInt()

    fun iconUrl(): String? = photo

    companion object {
        fun empty() = DayItem()
    }
}
