package app.domain

import java.util.Date

/**
 * An employee parking reservation (a parking contract), as ParkingRepositoryImpl maps it from the
 * manager API. The screens read some fields under other names; those are the getters below.
 */
data class Address(
    val guid: String,
    val status: ReservationType,
    val places: String?,
    val numb: String?,
    val rates: List<RateItem>,
    val schedule: String?,
    /** true when the contract has a debt. */
    val paid: Boolean,
    val destination: Contact?,
    val clientInfo: ClientInfo?,
    val begin: Date,
    val actualEnd: Date,
    val amount: String?,
    val paySum: String?,
    val prolongation: Boolean,
    val replication: Boolean,
    /** What a copy or a prolongation of this contract books again (the prolongation call only). */
    val booking: ReservationBooking? = null,
) {
    val id: String get() = guid
    val number: String? get() = numb
    val contact: Contact? get() = destination
    val startDate: Date get() = begin
    val endDate: Date get() = actualEnd
    val reservationType: ReservationType get() = status
    val document: String? get() = places
    val tariffTitle: String? get() = schedule
    val tariffPrice: String? get() = amount
    val paidSum: String? get() = paySum
    val unpaid: Boolean get() = paid
    val showProlongButton: Boolean get() = prolongation
    val showCopyButton: Boolean get() = replication

    /** The contract's status as the API codes it; the list filters by [types]. */
    enum class ReservationType(val code: Int, val title: String) {
        UNKNOWN(0, "Неизвестно"),
        ACTIVE(1, "Действует"),
        NOT_PAID(2, "Ожидает оплаты"),
        COMPLETED(3, "Завершён"),
        CANCELLED(4, "Аннулирован"),
        EXPIRED(5, "Просрочен");

        companion object {
            val types: List<ReservationType> get() = entries.filter { it != UNKNOWN }

            fun fromCode(code: Int): ReservationType = entries.firstOrNull { it.code == code } ?: UNKNOWN
        }
    }

    /** A vehicle of the contract. */
    data class RateItem(
        val guid: String,
        val model: String,
        val vin: String,
        val numb: String?,
        val img: String?,
        val brand: String,
        val year: String?,
    ) {
        val details: String? get() = year
        val plate: String? get() = numb
        val city: String get() = brand
        val street: String get() = model
        val building: String? get() = year
        val number: String? get() = numb
        val icon: String? get() = img
        val clientName: String get() = guid
    }

    /** The parking lot and its organisation. */
    data class Contact(val name: String, val organization: String?)

    data class ClientInfo(val name: String, val phone: String, val icon: String?) {
        val photoUrl: String? = icon
    }

    /** A vehicle that may take a contract's place, and whether it may. */
    data class PriceItem(val rate: RateItem, val enabled: Boolean)

    data class ReservationBooking(
        val placeGuid: String,
        val rateGuid: String,
        val ratePrice: String,
        val parkingGuid: String,
        val dateAmount: String,
        val clientGuid: String,
        val parkingPlace: ParkingPlace.PlaceSchedule,
    )

    /** A parking lot with its periods, each with its tariffs, each with its free places. */
    data class ParkingPlace(val guid: String, val title: String, val periods: List<PlaceSchedule>) {
        val name: String get() = title

        data class PlaceSchedule(val title: String, val begin: Date, val end: Date, val rates: List<PlaceTariff>) {
            val start: Date get() = begin
            val from: Date get() = begin
            val to: Date get() = end
            val tariffs: List<PlaceTariff> get() = rates
        }

        /** [price] is the price of the whole period, [cost] the price of a day, [amountDays] its days. */
        data class PlaceTariff(
            val guid: String,
            val title: String,
            val price: String,
            val amountDays: String,
            val cost: String,
            val placeFeatures: List<PlaceFeature>,
        ) {
            val name: String get() = title
            val tariff: String get() = title
            val dayPrice: String get() = cost
            val days: String get() = amountDays
            val periodDays: String get() = amountDays
            val features: List<PlaceFeature> get() = placeFeatures
        }

        data class PlaceFeature(val guid: String, val title: String) {
            val name: String get() = title
        }
    }

    companion object {
        fun create(address: Address, booking: ReservationBooking) = address.copy(booking = booking)
    }
}
