/*
 * Holds the screen state of the pass history: the paged list of headers and rows, the pass flag, a
 * pending event, a dialog, the driveway info and the animation flag. Some fields are also exposed
 * under second names that only read the stored ones.
 */
package app.history

import app.paging.PageState
import app.ui3.DrivewayInfoModel

/** The driveway (pass) history; the screen reads some fields under other names. */
data class DrivewayHistoryState(
    val entries: PageState<HistoryEntries> = PageState(),
    val isPpv: PpvState? = null,
    val maybeEvent: ActionType? = null,
    val action: ActionType.Dialog? = null,
    val drivewayInfo: DrivewayInfoModel? = null,
    val showAnimation: Boolean = false,
) {
    /**
     * This alias and `event` return the stored values unchanged.
     */
    val pageState: PageState<HistoryEntries> get() = entries
    val event: ActionType? get() = maybeEvent

    /** Whether the client holds a perpetual pass. */
    enum class PpvState { Active, Inactive }

    /** Dialog: the load failed; ActionKind: leave the screen. */
    sealed interface ActionType {
        /**
         * The two objects carry no data, so one instance of each is compared by type.
         */
        data object Dialog : ActionType
        data object ActionKind : ActionType
    }

    /**
     * The list mixes header rows and trip rows in a single sealed type.
     */
    sealed interface HistoryEntries {
        data class HistoryHeader(val title: String) : HistoryEntries

        data class HistoryRow(
            val id: String,
            val startLocation: String,
            val endLocation: String,
            val paymentTimeDTO: String,
            val price: String,
            val rowTariffType: RowTariffType,
        ) : HistoryEntries {
            val from: String get() = startLocation
            val to: String get() = endLocation
            /**
             * `distance` returns the row's paymentTimeDTO text.
             */
            val distance: String get() = paymentTimeDTO
            val tariff: RowTariffType get() = rowTariffType

            enum class RowTariffType { FREE, DISCOUNT, UNLIMITED }
        }
    }
}
