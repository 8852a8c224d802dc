package app.ui3

data class CalendarModel(
    val pages: List<Page> = emptyList(),
    val selected: Selection? = null,
) {
    /** The pages, one a month, as the calendar's scroll jobs read them. */
    val months get() = pages

    data class Page(
        val title: String,
        val weeks: List<List<DayModel>>,
        val start: Long = weeks.firstOrNull()?.firstOrNull { it.equalsMonth == 0 }?.time ?: 0L,
        val end: Long = weeks.lastOrNull()?.lastOrNull { it.equalsMonth == 0 }?.time ?: 0L,
    )

    data class Selection(
        val start: Long,
        val end: Long? = null
    )
}
