package app.domain

/**
 * The signed-in employee's workday (api/manager_status.php): at work (status 1), on a break or away
 * (2), at home (0, not started or ended), and its start and end ("HH:mm:ss").
 */
data class TimeRecord(val type: Type, val start: String?, val end: String?) {
    enum class Type { AT_WORK, BREAK, AT_HOME }
}
