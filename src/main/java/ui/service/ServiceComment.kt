/*
 * A serializable record that ties a ServiceType to a VIN and an analytics string, with an optional
 * manager, id and comment.
 */
package ui.service

import kotlinx.serialization.Serializable
import ru.zennetix.domain.ServiceType

@Serializable
data class ServiceComment(
    val type: ServiceType,
    val vin: String,
    val analytics: String,
    val manager: String? = null,
    val id: String? = null,
    val comment: String? = null,
)
