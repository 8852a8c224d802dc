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
) {
    companion object {
        fun empty() = DayItem()
    }
}
