package app.domain

/** The signed-in employee's workday (api/manager_status.php): its state and its start and end ("HH:mm:ss"). */
data class TimeRecord(val type: Type, val start: String?, val end: String?) {
    enum class Type { NOT_AT_WORK, AT_WORK, ABSENCE }
}
