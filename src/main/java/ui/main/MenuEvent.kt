package ui.main

import app.domain.Region
import app.ui3.MenuBlockModel

/**
 * The home tab's state as HomeTabViewModel builds it: the blocks of buildMenuItems, the region they were built for,
 * the loading flags, the one-time navigation event of a tapped entry, and the dialog on screen.
 */
data class MenuEvent(
    val entries: List<PromotionEntry> = emptyList(),
    val region: Region? = null,
    val pendingEvent: BonusConfig? = null,
    val dialog: DialogState? = null,
    val isLoading: Boolean = false,
    val isErrorShown: Boolean = false,
    val isRefreshing: Boolean = false,
    val showAnimation: Boolean = false,
) {
    /** PromotionActionBlock's repeat button: shown once a load has failed, busy while a load runs. */
    val hasRepeat: Boolean get() = isErrorShown
    val active: Boolean get() = isLoading

    /** Where a home menu entry (or a failed load) leads. */
    sealed interface BonusConfig {
        data object OpenBonuses : BonusConfig
        data object Employees : BonusConfig
        data object DocumentsInWork : BonusConfig
        data object DocumentsToPay : BonusConfig
        data object CurrentOrders : BonusConfig
        data object NewCars : BonusConfig
        data object UsedCars : BonusConfig
        data object NewMotorcycles : BonusConfig
        data object TestDrive : BonusConfig
        data object Service : BonusConfig
        data object MotoService : BonusConfig
        data object Business : BonusConfig
        data object Credit : BonusConfig
        data object Insurance : BonusConfig
        data object Parts : BonusConfig
        data object MySelfService : BonusConfig
        data object Parking : BonusConfig
        data object Promo : BonusConfig
        data object News : BonusConfig
        data object Blog : BonusConfig
        data object Instructions : BonusConfig
        data object CallBack : BonusConfig
        data object Contacts : BonusConfig
    }

    sealed interface DialogState {
        /** The server's answer could not be read; closing it opens the bonuses. */
        data object BodyError : DialogState
        data class Error(val message: String) : DialogState
        /** An entry that needs a signed-in client, tapped by a guest. */
        data object AuthRequired : DialogState
    }

    /** One block of the home tab, in the order buildMenuItems adds them. */
    sealed interface PromotionEntry {
        /** The bonus card: active bonuses, the card level and its cashback. */
        data class ButtonEntry(val reward: String, val level: String, val cashback: String) : PromotionEntry
        data class ToggleEntry(val id: String, val block: MenuBlockModel, val isDefaultExpanded: Boolean) : PromotionEntry
        data class CardEntry(val title: String, val text: String) : PromotionEntry
        data class ExpandableEntry(
            val id: String,
            val title: String,
            val items: List<PromoItem>,
            val layout: Layout,
            val isDefaultExpanded: Boolean,
        ) : PromotionEntry {
            sealed interface PromoItem {
                data class Promo(val title: String, val id: Long, val image: String) : PromoItem
                data object ShowAll : PromoItem
            }

            enum class Layout { RECTANGLE, SQUARE }
        }
    }
}
