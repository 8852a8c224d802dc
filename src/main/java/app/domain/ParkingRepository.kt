/*
 * Declares the contract operations the booking steps call: loading bookable lots, reading a
 * contract to prolong or copy, submitting a new one, prices, client edits and a paged search.
 */
package app.domain

/** The employee parking contracts (api/v1/manager/parking): ParkingRepositoryImpl. */
interface ParkingRepository {
    suspend fun submitBooking(request: BookingRequest)
    suspend fun getReservation(guid: String, forceReload: Boolean): Address
    suspend fun loadTariffs(locationGuid: String): List<Address.ParkingPlace>
    /**
     * ParkingCopyDataUseCase uses this for a prolongation and getReservationByGuid for a copy.
     */
    suspend fun getReservationInfo(forceReservationId: String): Address
    suspend fun getReservationByGuid(guid: String): Address
    /**
     * Not suspending, so the period, place and contract steps read it directly; they turn null
     * into a "Парковка не найдена" error.
     */
    fun getCachedPlace(guid: String): Address.ParkingPlace?
    suspend fun getPrices(reservationGuid: String): List<Address.PriceItem>
    suspend fun updateClient(reservationGuid: String, newFio: String, newPhone: String)
    suspend fun registerClient(reservationGuid: String, clientGuid: String)
    suspend fun searchReservations(pageNumber: Int, pageSize: Int, query: String?, status: Address.ReservationType?): List<Address>
}
