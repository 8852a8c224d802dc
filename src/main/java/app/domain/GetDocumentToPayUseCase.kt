/*
 * Builds a DocumentToPay for a parking or service document identified by id, and returns null when
 * that document cannot be found. Both branches first fetch the auth token and prices. They then
 * pass the document's string amounts through parsePrice and attach optional car details.
 */
package app.domain

import app.common.parsePrice
import app.repository.OrderRepository
import app.repository.ParkingRepositoryImpl
import app.repository.SessionRepository

class GetDocumentToPayUseCase {
    private val profileRepository = SessionRepository.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check SessionRepository init method calls before using it")
    /**
     * The OrderRepository singleton is created on first use instead of failing. The other two
     * repositories must already be initialised, or construction of this class throws.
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
        // Both fetches run before the type switch, so they happen even when the lookup below ends
        // in null.
        val user = profileRepository.fetchAuthToken(true)
        val bonuses = profileRepository.fetchPrices()
        return when (documentType) {
            ServiceType.PARKING -> {
                // Parking looks only at the single cached profile. If nothing is cached or its
                // idDoc differs from id, the result is null and nothing else is fetched.
                val parking =
                    parkingRepository.cachedProfile
                    ?.takeIf { it.idDoc == id } ?: return null
                return DocumentToPay(
                    id = parking.idDoc,
                    type = DocumentToPay.Type(
                        documentType = ServiceType.PARKING,
                        name = "Парковка",
                        source = parking
                    ),
                    sum = parsePrice(parking.summ_pay),
                    needToPay = parsePrice(parking.needPay),
                    cashback = parsePrice(parking.cashback),
                    paid = parsePrice(parking.fact_pay),
                    user = user,
                    bonuses = bonuses,
                    car = parking.auto_new?.let { auto ->
                        CarInfo(
                            name = auto.model_zn,
                            vin = auto.vin,
                            number = auto.gn_zn
                        )
                    }
                )
            }

            ServiceType.SERVICE -> {
                val order = serviceRepository.findOrderById(id) ?: return null
                return DocumentToPay(
                    id = order.idzn,
                    type = DocumentToPay.Type(
                        documentType = ServiceType.SERVICE,
                        name = order.docType,
                        source = order
                    ),
                    sum = parsePrice(order.summZn),
                    needToPay = parsePrice(order.needPay),
                    cashback = parsePrice(order.cashback),
                    paid = parsePrice(order.factPay),
                    user = user,
                    bonuses = bonuses,
                    car = order.modelZn.takeUnless { it.isBlank() }
                        ?.let {
                            CarInfo(
                                name = it,
                                vin = order.vin,
                                number = order.gnZn
                            )
                        }
                )
            }
        }
    }
}
