package app.ui3

/**
 * Defaults describe an enabled, visible day that is not today.
 */
data class DayModel(
    val value: String,
    val time: Long,
    val enabled: Boolean = true,
    val today: Boolean = false,
    val equalsMonth: Int = 0,
    val hidden: Boolean = false
)
