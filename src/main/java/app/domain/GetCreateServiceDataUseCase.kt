/*
 * Gathers what service creation needs: the result of getCompany for the manager, and the service
 * cost list for a car id and service type. Both repositories come from shared instances, so every
 * use case works with the same objects. With a manager id, the two calls run concurrently inside
 * one coroutineScope and are joined into ServiceCreationData. With no manager id, only the cost
 * call is made and selectedManager stays null.
 */
package app.domain

import app.repository.EmployeeRepositoryImpl
import app.repository.OrderRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.zennetix.domain.ServiceType

class GetCreateServiceDataUseCase {
    /**
     * Reuses the shared OrderRepository, or creates one and stores it as the shared instance for
     * later callers.
     */
    private val serviceRepository = OrderRepository.instance ?: OrderRepository().also { OrderRepository.instance = it }
    private val typeRepository = EmployeeRepositoryImpl.requireInstance()

    suspend fun getData(managerId: String?, carId: String?,serviceType : ServiceType): ServiceCreationData {
        if (managerId != null) {
            // Manager and service cost are loaded in parallel
            val manager = coroutineScope {
                val task1 = async {
                    typeRepository.getCompany(managerId, false)
                }
                val task2 = async {
                    serviceRepository.getServiceCost(
                        serviceId = carId.orEmpty(),
                        clientName = managerId,
                        type = serviceType
                    )
                }
                // Both awaits sit inside coroutineScope, so if either call fails, the other is
                // cancelled and the failure is rethrown from getData.
                val sourcesDeferred = task1.await()
                val serviceCostDeferred = task2.await()
                ServiceCreationData(
                    selectedManager = sourcesDeferred,
                    priceList = serviceCostDeferred
                )
            }
            return manager
        } else {
            // Without a manager, the cost call runs alone, with no master named (an empty name, as the date step passes it).
            return ServiceCreationData(
                selectedManager = null,
                priceList = serviceRepository.getServiceCost(
                    serviceId = carId.orEmpty(), clientName = "", type = serviceType
                )
            )
        }
    }
}
