package app.domain

import java.util.Date

/** One pass through a barrier (the old API's ParkingHistory); the history screen reads it under the second set of names. */
data class DrivewayHistory(
    val operationDate: Date,
    val fromDirection: String,
    val toDirection: String,
    val tariff: TariffType,
    val transactionType: TransactionKind,
) {
    val date: Date get() = operationDate
    val title: String get() = fromDirection
    val subtitle: String get() = toDirection
    val tariffType: TariffType get() = tariff
    val kind: TransactionKind get() = transactionType

    enum class TariffType { FREE, DAY, PERPETUAL }

    /** FILLING adds passes, SPENDING uses one. */
    enum class TransactionKind { FILLING, SPENDING }
}

/** What the driveway history keeps between its pages: the pass balance, loaded with the first page. */
class Binding(var driveways: Driveways? = null)
