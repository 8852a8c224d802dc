/*
 * State of the survey start screen. It starts loading, with no data, dialog or event shown. Dialog
 * wraps a DismissReason that may be null, and an event is either NONE or GoNext with a total.
 */
package survey.model

import app.dialog.DismissReason

data class SurveyStartModel(
    val loading: Boolean = true,
    val showData: Boolean = false,
    val dialog: Dialog? = null,
    val event: Event? = null,
    val showFireworkAnimation: Boolean = false,

    ) {
    data class Dialog (
        val type: DismissReason?,
    )
    sealed class Event {
        object NONE : Event()
        data class GoNext(val total: Int): Event()
    }
}
