/*
 * Keeps the spares screen state in a state flow and logs one screen view when the view model is
 * created. Each click handler replaces the pending event, so if two clicks arrive before the
 * screen handles them, only the later event is kept.
 */
package app.spares

import app.contact.form.LogEventType
import app.navhost.BaseViewModel
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SparesViewModel : BaseViewModel() {
    private val _state = MutableStateFlow(SparesUIState())
    val state = _state.asStateFlow()

    init {
        // The shared Analytics instance is created here if none exists yet, so the log call below
        // has one to use.
        if (Analytics.instance == null) Analytics.instance = Analytics()
        val builder = AnalyticsEvent.AnalyticsEventBuilder()
        builder.type(LogEventType.PARTS)
        builder.screenView()
        Analytics.log(builder.build())
    }

    fun onBackClick() {
        _state.update { it.copy(event = SparesUIState.Event.NavigateBack) }
    }

    fun onLinkClick() {
        _state.update { it.copy(event = SparesUIState.Event.NavigateToLink()) }
    }

    fun onRequestClick() {
        _state.update { it.copy(event = SparesUIState.Event.Idle) }
    }

    // Clears the pending one-shot event.
    override fun refresh() {
        _state.update { it.copy(event = null) }
    }
}
