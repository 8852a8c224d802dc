/*
 * Route arguments for the date screen: the service type and car details, with manager, id and
 * comment defaulting to null.
 */
package ui.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.zennetix.domain.ServiceType

@Serializable
@SerialName("ru.zennetix.ui.service.type.ServiceDate")
internal data class ServiceDate(
    val type: ServiceType,
    val vin: String,
    val analytics: String,
    val manager: String? = null,
    val id: String? = null,
    val comment: String? = null,
)
