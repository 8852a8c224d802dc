/*
 * Describes the service type list screen: its card models, an optional pending navigation event,
 * and whether the overlay animation is shown.
 */
package ui.service

import ru.zennetix.domain.ServiceType

data class ServiceTypeListUIState(
    val items:  List<ServiceTypeModel>,
    val event: ServiceTypeListEvent?,
    val showAnimation: Boolean
) {
    sealed interface ServiceTypeListEvent {

        data class NavigateNext(
            val serviceType: ServiceType,
            val vin: String?,
            val manager: String?,
            val analytics: String
        ) : ServiceTypeListEvent
    }

}

/**
 * Lets both spellings name the same class.
 */
typealias ServiceTypeListUiState = ServiceTypeListUIState
