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
) {
    /** The month picker's names: today, a day of the shown month that can be chosen, its kind (0 a plain day). */
    val isToday get() = today
    val isCurrentMonth get() = equalsMonth == 0 && enabled
    val dayType get() = equalsMonth
}
