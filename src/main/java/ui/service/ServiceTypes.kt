/*
 * Serializable route arguments that ServiceTypesViewModel reads with toRoute, where analytics
 * defaults to the name of ServiceAnalyticEvent.STO.
 */
package ui.service

import kotlinx.serialization.Serializable
import ru.zennetix.ui.service.ServiceAnalyticEvent

@Serializable
data class ServiceTypes(
    val vin: String? = null,
    val manager: String? = null,
    val analytics: String = ServiceAnalyticEvent.STO.name,
)
