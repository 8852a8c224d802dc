package app.domain

import app.common.parsePrice
import app.repository.OrderRepository
import app.repository.ParkingRepositoryImpl
import app.repository.ProfileRepositoryImpl

class GetDocumentToPayUseCase {
    private val profileRepository = ProfileRepositoryImpl.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it")
    /**
     * Unlike the other repositories, a missing OrderRepository instance is created and stored here
     * rather than throwing.
     */
    private val serviceRepository = run {
        if (OrderRepository.instance == null) {
            OrderRepository.instance = OrderRepository()
        }
        OrderRepository.instance!!
    }
    private val parkingRepository = ParkingRepositoryImpl.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check ParkingRepositoryImpl init method calls before using it")

    suspend fun getDocumentToPay(id: String, documentType: ServiceType): DocumentToPay? {
        // Both fetches run on every call, even when no document is found and null is returned.
        val user = profileRepository.fetchAuthToken(true)
        val bonuses = profileRepository.fetchPrices()
        return when (documentType) {
            ServiceType.PARKING -> {
                // Only the cached parking entry is considered; with no cache or a different idDoc
                // the result is null.
                val parking =
                    parkingRepository.cachedProfile
                    ?.takeIf { it.idDoc == id } ?: return null
                return DocumentToPay(
                    id = parking.idDoc,
                    type = DocumentToPay.DocumentType(
                        kind = ServiceType.PARKING,
                        name = "Парковка",
                        payment = parking
                    ),
                    totalSumValue = parsePrice(parking.summPay),
                    minimumPayment = parsePrice(parking.needPay),
                    market = parsePrice(parking.cashback),
                    paidSumValue = parsePrice(parking.factPay),
                    period = user,
                    bonuses = bonuses,
                    car = parking.autoNew?.let { auto ->
                        Car(
                            carModel = auto.modelZn,
                            vin = auto.vin,
                            number = auto.gnZn
                        )
                    }
                )
            }

            ServiceType.SERVICE -> {
                // Null when no order has this id.
                val order = serviceRepository.findOrderById(id) ?: return null
                return DocumentToPay(
                    id = order.idzn,
                    type = DocumentToPay.DocumentType(
                        kind = ServiceType.SERVICE,
                        name = order.docType,
                        payment = order
                    ),
                    totalSumValue = parsePrice(order.summZn),
                    minimumPayment = parsePrice(order.needPay),
                    market = parsePrice(order.cashback),
                    paidSumValue = parsePrice(order.factPay),
                    period = user,
                    bonuses = bonuses,
                    car = order.modelZn.takeUnless { it.isBlank() }
                        ?.let {
                            Car(
                                carModel = it,
                                vin = order.vin,
                                number = order.gnZn
                            )
                        }
                )
            }
        }
    }
}
