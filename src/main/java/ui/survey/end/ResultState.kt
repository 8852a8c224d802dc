package ui.survey.end

/**
 * The survey's reward screen (ResultDialog) as SurveyEndViewModel fills it: loading until the answers are sent,
 * then the gift's type, amount, texts and button; result is the one-time step the screen takes (SurveyEndEffect).
 */
data class ResultState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val type: ResultType = ResultType.NO_BONUS,
    val prize: String? = null,
    val message: String = "",
    val hint: String? = null,
    val buttonLabel: String = "",
    val result: Event? = null,
) {
    /** In the order of the view model's mapping; the screen picks the prize icon by ordinal. */
    enum class ResultType { BONUS, PASS, LEVEL_UP, NO_BONUS }

    sealed class Event {
        /** The button: back to where the survey started. */
        object Finish : Event()

        /** Nothing to send (no answers kept for this survey): the screen closes. */
        object Close : Event()
    }
}
