/*
 * Serializable set of list options where every field has a default, so VehicleList() gives SHOW
 * mode, AUTO filter and SERVICE type.
 */
package app.vehicle.list

import kotlinx.serialization.Serializable
import ru.zennetix.domain.ServiceType
import ru.zennetix.ui.car.CarListFilter
import ru.zennetix.ui.car.CarListVariant

/**
 * The three nullable strings default to null and applyFilter to false.
 */
@Serializable
data class VehicleList(
  val mode: CarListVariant = CarListVariant.SHOW,
  val filter: CarListFilter = CarListFilter.AUTO,
  val applyFilter: Boolean = false,
  val serviceType: ServiceType = ServiceType.SERVICE,
  val insurance: String? = null,
  val analytics: String? = null,
  val manager: String? = null,
)
