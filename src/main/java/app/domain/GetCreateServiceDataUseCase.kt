package app.domain

import app.repository.EmployeeRepositoryImpl
import app.repository.OrderRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.zennetix.domain.ServiceType

class GetCreateServiceDataUseCase {
    private val serviceRepository = OrderRepository.instance ?: OrderRepository().also { OrderRepository.instance = it }
    private val typeRepository = EmployeeRepositoryImpl.requireInstance()

    suspend fun getData(managerId: String?, carId: String?,serviceType : ServiceType): ServiceCreationData {
        // A null managerId skips the manager lookup entirely, and selectedManager is then null.
        if (managerId != null) {
            // Manager and service cost are loaded in parallel
            val manager = coroutineScope {
                val task1 = async {
                    typeRepository.fetchManager(managerId)
                }
                val task2 = async {
                    serviceRepository.getServiceCost(
                        carId = carId,
                        managerId = managerId,
                        serviceType = serviceType
                    )
                }
                // Inside coroutineScope, if either call fails, the other is cancelled and the
                // error is rethrown here.
                val sourcesDeferred = task1.await()
                val serviceCostDeferred = task2.await()
                ServiceCreationData(
                    selectedManager = sourcesDeferred,
                    priceList = serviceCostDeferred
                )
            }
            return manager
        } else {
            // Without a manager, the cost call runs alone, with managerId passed as null.
            return ServiceCreationData(
                selectedManager = null,
                priceList = serviceRepository.getServiceCost(
                    carId = carId, managerId = null, serviceType = serviceType
                )
            )
        }
    }
}
