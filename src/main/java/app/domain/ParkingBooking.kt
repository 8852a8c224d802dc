package app.domain

import app.common.DisplayedException
import app.domain.Address.ParkingPlace
import app.repository.ClientRepositoryImpl
import app.repository.ParkingRepositoryImpl

/** A new parking contract as the employee put it together: who, which vehicle, where, when, which tariff and place. */
data class BookingRequest(
    val client: Client,
    val vehicle: Client.Vehicle,
    val parking: ParkingPlace,
    val schedule: ParkingPlace.PlaceSchedule,
    val tariff: ParkingPlace.PlaceTariff,
    val place: ParkingPlace.PlaceFeature,
)

/** The parking lots a client's vehicle may book (the period step). */
data class ParkingPeriodInfo(val client: Client, val vehicle: Client.Vehicle, val parkingPlaces: List<ParkingPlace>)

/** One parking lot's period with its tariffs (the place step). */
data class ParkingDetails(
    val client: Client,
    val vehicle: Client.Vehicle,
    val parking: ParkingPlace,
    val schedule: ParkingPlace.PlaceSchedule,
)

/** The client found on the client search step, and one of its vehicles. */
private fun findClient(clientId: String): Client =
    (ClientRepositoryImpl.instance ?: ClientRepositoryImpl().also { ClientRepositoryImpl.instance = it }).lookup(clientId)
        ?: throw DisplayedException("Клиент не найден")

private fun Client.vehicle(vehicleId: String): Client.Vehicle =
    vehicles.firstOrNull { it.id == vehicleId } ?: throw DisplayedException("Техника клиента не найдена")

private fun cachedPlace(locationId: String): ParkingPlace =
    ParkingRepositoryImpl.getInstance().getCachedPlace(locationId) ?: throw DisplayedException("Парковка не найдена")

class ParkingPeriodRepository {
    suspend fun loadPeriod(clientId: String, vehicleId: String): ParkingPeriodInfo {
        val client = findClient(clientId)
        val vehicle = client.vehicle(vehicleId)
        return ParkingPeriodInfo(client, vehicle, ParkingRepositoryImpl.getInstance().loadTariffs(vehicle.id))
    }
}

class MotoCatalogRepositoryImpl {
    /** [tariffId] is the index of the period in the parking lot chosen on the period step. */
    fun getParkingDetails(clientId: String, vehicleId: String, locationId: String, tariffId: Int): ParkingDetails {
        val client = findClient(clientId)
        val place = cachedPlace(locationId)
        val schedule = place.periods.getOrNull(tariffId) ?: throw DisplayedException("Период не найден")
        return ParkingDetails(client, client.vehicle(vehicleId), place, schedule)
    }
}

/** Builds a new contract from the choices made on the steps: indices of the period, tariff and place. */
class FlowEvent {
    fun createParking(clientId: String, vehicleId: String, locationId: String, period: Int, rate: Int, place: Int): BookingRequest {
        val client = findClient(clientId)
        val parking = cachedPlace(locationId)
        val schedule = parking.periods.getOrNull(period) ?: throw DisplayedException("Период не найден")
        val tariff = schedule.rates.getOrNull(rate) ?: throw DisplayedException("Тариф не найден")
        val feature = tariff.placeFeatures.getOrNull(place) ?: throw DisplayedException("Место не найдено")
        return BookingRequest(client, client.vehicle(vehicleId), parking, schedule, tariff, feature)
    }
}

/** Loads a contract to book again: its prolongation, or a copy of it. */
class ParkingCopyDataUseCase {
    private val repository: ParkingRepository = ParkingRepositoryImpl.getInstance()

    suspend fun loadParking(id: String, prolong: Boolean): BookingRequest {
        val address = if (prolong) repository.getReservationInfo(id) else repository.getReservationByGuid(id)
        val booking = address.booking ?: throw DisplayedException("Нет данных договора")
        val info = address.clientInfo ?: throw DisplayedException("Нет данных клиента")
        val rate = address.rates.firstOrNull() ?: throw DisplayedException("Нет техники договора")
        val vehicle = Client.Vehicle(rate.guid, rate.model, rate.brand, rate.year, rate.vin, rate.numb, rate.img)
        val feature = ParkingPlace.PlaceFeature(booking.placeGuid, address.places.orEmpty())
        val tariff = ParkingPlace.PlaceTariff(
            booking.rateGuid, address.schedule.orEmpty(), address.amount.orEmpty(), booking.dateAmount, booking.ratePrice, listOf(feature)
        )
        val schedule = booking.parkingPlace.copy(rates = listOf(tariff))
        return BookingRequest(
            Client(booking.clientGuid, info.name, info.phone, info.icon, null, listOf(vehicle)),
            vehicle,
            ParkingPlace(booking.parkingGuid, address.contact?.name.orEmpty(), listOf(schedule)),
            schedule,
            tariff,
            feature,
        )
    }
}
