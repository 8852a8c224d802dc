/*
 * Reads ServiceTypes arguments from the saved state, builds one list item for every ServiceType
 * entry, and exposes the result through a read-only StateFlow. Construction sends one analytics
 * event, built from a copy of the builder parsed from the route's analytics string. A click sets a
 * navigation event that carries the chosen type plus the route's vin, manager and analytics, and
 * refresh sets the event back to null. onAnimationEnd turns the animation flag off.
 */
package ui.service

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import common.parseServiceTypes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.navhost.BaseViewModel
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEvent
import ru.zennetix.domain.ServiceType

class ServiceTypesViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    val serviceTypes = savedStateHandle.toRoute<ServiceTypes>()

    private val state: MutableStateFlow<ServiceTypeListUiState> =
        MutableStateFlow(
            ServiceTypeListUiState(
                items = ServiceType.entries.map { it.toServiceTypeItem() },
                event = null,
                showAnimation = showAnimation
            )
        )

    val uiState: StateFlow<ServiceTypeListUiState> = state.asStateFlow()

    override fun refresh() {
        state.update { state -> state.copy(event = null) }
    }

    override val animationTag: String get() = "service_types_show_animation"

    /**
     * This must stay above the init block: Kotlin runs initializers in source order, so loader
     * would not yet be set when init reads it.
     */
    private val loader: AnalyticsEvent.Builder = serviceTypes.analytics.parseServiceTypes()

    init {
        // The shared analytics instance is created on first use.
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        val event = loader.copy()
        event.prepare()
        Analytics.send(event.build())
    }


    /** A type of service goes on with the car and manager the booking started with. */
    fun onItemClick(index: Int) {
        // An index outside ServiceType.entries returns early and leaves the state unchanged.
        val type = ServiceType.entries.getOrNull(index) ?: return
        state.update {
            it.copy(event = throttleEvent(ServiceTypeListUIState.ServiceTypeListEvent.NavigateNext(type, serviceTypes.vin, serviceTypes.manager, serviceTypes.analytics)))
        }
    }

    fun onAnimationEnd() {
        state.update { it.copy(showAnimation = false) }
    }
}
