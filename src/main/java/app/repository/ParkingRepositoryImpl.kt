/*
 * Converts parking-reservation network responses into domain objects and caches some of them, on
 * top of the client from getNetworkSettings. mapReservation and mapRate turn EmployeeParkingModel
 * records into Address values. parseReservation adds the booking details that getReservationInfo
 * and getReservationByGuid merge through Address.create. getReservation keeps fetched reservations
 * by guid. loadTariffs replaces placeCache, which getCachedPlace then reads, so a lookup before
 * the first successful loadTariffs finds nothing. All date text goes through one shared
 * SimpleDateFormat with a zone-less pattern, so parsing and formatting use the device's default
 * time zone.
 */
package app.repository

import app.common.DisplayedException
import common.getNetworkApi
import common.getNetworkSettings
import app.common.AppPreferences
import app.model.ParkingDoc
import com.google.gson.Gson
import app.domain.Address
import app.domain.Address.ParkingPlace
import app.domain.Address.ReservationBooking
import app.domain.Address.ReservationType
import app.domain.BookingRequest
import app.domain.ParkingRepository
import app.model.CreateEmployeeParkingBody
import app.model.EditEmployeeParkingVehicle
import app.model.EmployeeParkingModel
import api.response.unwrapBody
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ParkingRepositoryImpl : ParkingRepository {
    companion object {

        /**
         * Created on first use, then reused by every parse and format in the class, including the
         * submitBooking request body.
         */
        val dateFormatHolder = lazy { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()) }

        private fun getDateFormat() = dateFormatHolder.value

        /**
         * The Kotlin null check only matters if parse returns null; text that does not match the
         * pattern makes SimpleDateFormat.parse throw ParseException.
         */
        fun parseDate(string: String): Date = getDateFormat().parse(string)
            ?: throw NullPointerException("parsed date from String($string) is null")

        /**
         * The instance is built lazily on first access, and getInstance hands out that same object
         * typed as the ParkingRepository interface.
         */
        val instance: ParkingRepositoryImpl by lazy { ParkingRepositoryImpl() }

        fun getInstance(): ParkingRepository =
            instance

        /**
         * A year of "0" becomes null, so a vehicle with an unknown year carries no year at all;
         * any other string is passed on unchanged.
         */
        private fun mapRate(it: EmployeeParkingModel.Vehicle) =
            Address.RateItem(
                it.guid, it.model, it.vin, it.numb, it.img, it.brand, it.year.let { y ->
                    if (y == "0") null else y
                }
            )

        /**
         * Blank or null place, rate and parking strings become null. Destination exists only when
         * parking is present, while a blank org still yields a Contact with a null second field.
         * paid, prolongation and replication are true only when the source value is exactly true.
         * Both dates are required, so a bad dateIn or dateOut fails the whole mapping.
         */
        private fun mapReservation(response: EmployeeParkingModel) = Address(
            guid = response.guid,
            status = ReservationType.fromCode(response.status),
            places = response.place.takeUnless { it.isNullOrBlank() },
            numb = response.numb,
            rates = response.vehicles?.map {
                mapRate(it)
            } ?: emptyList(),
            schedule = response.rate.takeUnless { it.isNullOrBlank() },
            paid = response.debt == true,
            destination = response.parking.takeUnless { it.isNullOrBlank() }
                ?.let { parking ->
                    Address.Contact(parking, response.org.takeUnless { it.isNullOrBlank() })
                },
            clientInfo = response.contact?.let {
                Address.ClientInfo(it.fio, it.phone, it.picture)
            },
            begin = parseDate(response.dateIn),
            actualEnd = parseDate(response.dateOut),
            amount = response.sum,
            paySum = response.paidSum,
            prolongation = response.flags?.prolongation == true,
            replication = response.flags?.replication == true
        )

        /**
         * Fields are checked in declaration order, and the first null one throws
         * DisplayedException, so only one missing field is ever reported per call. The period
         * becomes a PlaceSchedule with no rates.
         */
        private fun parseReservation(response: EmployeeParkingModel) = ReservationBooking(
            placeGuid = response.placeGuid ?: throw DisplayedException("place guid is null"),
            rateGuid = response.rateGuid ?: throw DisplayedException("rate guid is null"),
            ratePrice = response.ratePrice ?: throw DisplayedException("rate price is null"),
            parkingGuid = response.parkingGuid ?: throw DisplayedException("parking guid is null"),
            dateAmount = response.dateAmount ?: throw DisplayedException("date amount guid is null"),
            clientGuid = response.contact?.guid ?: throw DisplayedException("client guid is null"),
            parkingPlace = run {
                val period = response.period ?: throw DisplayedException("period is null")
                ParkingPlace.PlaceSchedule(
                    title = period.name,
                    begin = getDateFormat().parse(period.begin)
                        ?: throw DisplayedException("parsing date error ${period.begin}"),
                    end = getDateFormat().parse(period.end)
                        ?: throw DisplayedException("parsing end date error ${period.end}"),
                    rates = emptyList()
                )
            }
        )
    }

    /** The client's parking document being paid (its screen reads it back by id). */
    var cachedProfile: ParkingDoc? = null
    /**
     * Used only by fetchProfiles to read the raw response body as an array.
     */
    val gson = Gson()
    val storage: AppPreferences get() = AppPreferences.instance

    /** The client's parking documents (the old API's Parking). */
    suspend fun fetchProfiles(): List<ParkingDoc> =
        gson.fromJson(getNetworkApi().getParkingInfo(ApiRequests.requireToken()).string(), Array<ParkingDoc>::class.java).toList()

    /** Prolongs a free parking document. */
    suspend fun getProfile(idDoc: String) {
        // The response body is closed without being read, which releases the underlying
        // connection.
        getNetworkApi().prolongParkingFree(ApiRequests.requireToken(), idDoc).close()
    }

    /**
     * Filled only by getReservation and never evicted, so entries live as long as the singleton.
     */
    private val reservationCache = LinkedHashMap<String, Address>()
    /**
     * Keyed by place guid and rebuilt wholesale on each loadTariffs call.
     */
    private val placeCache = LinkedHashMap<String, ParkingPlace>()

    /**
     * check throws IllegalStateException when the server's error code is anything but 0. Both
     * schedule bounds are formatted with the shared formatter.
     */
    override suspend fun submitBooking(request: BookingRequest) {
        with(getNetworkSettings()) {
            check(
                createParking(
                    CreateEmployeeParkingBody(
                        contact = request.client.id,
                        parking = request.parking.guid,
                        period = with(request.schedule) {
                            CreateEmployeeParkingBody.Period(
                                begin = getDateFormat().format(begin),
                                end = getDateFormat().format(end)
                            )
                        },
                        place = request.place.guid,
                        rate = request.tariff.guid,
                        vehicle = request.vehicle.id
                    )
                ).unwrapBody().response.error == 0
            )
        }
    }

    /**
     * The elvis operator binds looser than the chained calls, so let and also run only on the
     * network branch. A cache hit is returned as is, while a miss or a forced reload fetches, maps
     * and overwrites the entry for that guid.
     */
    override suspend fun getReservation(guid: String, forceReload: Boolean) =
        reservationCache[guid]
            ?.takeUnless { forceReload }
            ?: with(getNetworkSettings()) {
                getParking(guid)
            }.let {
                mapReservation(it.unwrapBody())
            }.also {
                reservationCache[guid] = it
            }

    override suspend fun loadTariffs(locationGuid: String): List<ParkingPlace> =
        with(getNetworkSettings()) {
            getParkingList(locationGuid)
        }.let { response ->
            response.unwrapBody().map { location ->
                ParkingPlace(
                    guid = location.guid,
                    title = location.title,
                    // Tariffs without places are dropped; a period is dropped only when it has no tariffs at all
                    periods = location.periods.mapNotNull { period ->
                        val rates = period.rates.mapNotNull {
                            // A tariff whose places list is empty yields null here and is left out
                            // by the enclosing mapNotNull.
                            it.places.map {
                                ParkingPlace.PlaceFeature(
                                    guid = it.guid,
                                    title = it.place
                                )
                            }.takeIf { it.isNotEmpty() }?.let { placeFeatures ->
                                ParkingPlace.PlaceTariff(
                                    guid = it.guid,
                                    title = it.title,
                                    price = it.price,
                                    amountDays = it.amountDays,
                                    cost = it.cost,
                                    placeFeatures = placeFeatures
                                )
                            }
                        }
                        // This tests the raw rates, not the filtered ones. A period whose two
                        // tariffs both have no places is therefore kept with an empty rates list,
                        // and only a period with zero tariffs is dropped.
                        if (period.rates.isEmpty()) {
                            null
                        } else {
                            ParkingPlace.PlaceSchedule(
                                title = period.title,
                                begin = getDateFormat().parse(period.date.begin)
                                    ?: throw NullPointerException("begin date is null"),
                                end = getDateFormat().parse(period.date.end)
                                    ?: throw NullPointerException("begin date is null"),
                                rates = rates
                            )
                        }
                    }
                )
            }.also { places ->
                placeCache.clear()
                // Clearing first means places missing from the latest response can no longer be
                // found through getCachedPlace. If two places share a guid, the later one wins.
                placeCache.putAll(
                    places.associateBy {
                        it.guid
                    }
                )
            }
        }

    /**
     * The guid goes through prolongParking, and the single response feeds both mapReservation and
     * parseReservation. A null booking field therefore throws DisplayedException even when the
     * summary mapped fine.
     */
    override suspend fun getReservationInfo(forceReservationId: String): Address {
        getNetworkSettings().let {
            it.prolongParking(forceReservationId)
        }.unwrapBody().let {
            return Address.create(
                mapReservation(it),
                parseReservation(it)
            )
        }
    }

    /**
     * Does the same request and merge as getReservationInfo; it is a separate entry point in the
     * interface.
     */
    override suspend fun getReservationByGuid(guid: String): Address {
        getNetworkSettings().let {
            it.prolongParking(guid)
        }.unwrapBody().let {
            return Address.create(
                mapReservation(it),
                parseReservation(it)
            )
        }
    }

    /**
     * Returns null for any guid absent from the last loadTariffs result, including before the
     * first load.
     */
    override fun getCachedPlace(guid: String): ParkingPlace? =
        placeCache[guid]

    /**
     * Each vehicle is mapped with mapRate, so a year of "0" becomes null here too, and its
     * available flag is carried over unchanged.
     */
    override suspend fun getPrices(reservationGuid: String): List<Address.PriceItem> =
        with(getNetworkSettings()) {
            getParkingTransport(reservationGuid)
        }.let {
            // Each item is destructured into its vehicle and flags.
            it.unwrapBody().map { (vehicle, flags) ->
                Address.PriceItem(mapRate(vehicle), flags.available)
            }
        }

    /**
     * The phone is sent in newId and the name in oldId of the edit body. The unwrapped response is
     * discarded.
     */
    override suspend fun updateClient(reservationGuid: String, newFio: String, newPhone: String) {
        with(getNetworkSettings()) {
            replaceParking(
                EditEmployeeParkingVehicle(
                    id = reservationGuid,
                    newId = newPhone,
                    oldId = newFio
                )
            )
        }.unwrapBody()
    }

    /**
     * Uses the same replaceParking request as updateClient, with the client guid in newId and no
     * oldId.
     */
    override suspend fun registerClient(
        reservationGuid: String,
        clientGuid: String
    ) {
        with(getNetworkSettings()) {
            replaceParking(
                EditEmployeeParkingVehicle(
                    id = reservationGuid,
                    newId = clientGuid,
                    oldId = null
                )
            )
        }.unwrapBody()
    }

    override suspend fun searchReservations(
        pageNumber: Int,
        pageSize: Int,
        query: String?,
        status: ReservationType?
    ): List<Address> = with(getNetworkSettings()) {
        // The endpoint takes pageSize before pageNumber. A null query is sent as an empty string,
        // and a null status sends no status code.
        searchParking(pageSize, pageNumber, status?.code, query.orEmpty())
    }.let {
        it.unwrapBody().map {
            mapReservation(it)
        }
    }
}
