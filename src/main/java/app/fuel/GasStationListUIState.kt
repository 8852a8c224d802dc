/*
 * Immutable UI state for the gas station list screen: a paged list of vehicle items, two optional
 * fuel summaries, a pending event and an optional dialog. Every field has a default, so
 * GasStationListUIState() is the empty starting state.
 */
package app.fuel

import androidx.compose.ui.graphics.Color
import app.common.StableList
import app.paging.PageState

data class GasStationListUIState(
    val loadingState: PageState<Item> = PageState(),
    val gasoline: Fuel? = null,
    val diesel: Fuel? = null,
    val event: Event? = null,
    val dialog: DialogState? = null
) {
    /**
     * Fuel summary held as display-ready strings, with its values list wrapped in StableList.
     */
    data class Fuel(
        val type: String,
        val volume: String,
        val weight: String,
        val values: StableList<String>
    )

    /**
     * Events the screen reacts to; NavigateToItem carries the id of the target item.
     */
    sealed interface Event {
        object CloseEvent : Event
        data class NavigateToItem(val id: Long) : Event
        object IdleEvent : Event
    }

    sealed interface DialogState {
        /**
         * Error carries the text shown in the dialog.
         */
        data class Error(val text: String) : DialogState
    }

    /**
     * Элемент списка ТРК
     * @property model Отображаемая модель автомобиля с карточки
     * @property fuel Состояние заполнения бака
     */
    data class Item(
        val model: FuelVehicle,
        val fuel: ItemContent?
    ) {
        /**
         * An item's fuel is either a single Tank, a Data breakdown by fuel type, or null.
         */
        sealed interface ItemContent {
            /**
             * The defaults fill a Tank with fixed sample values.
             */
            data class Tank(
                val value: Float = .2f,
                val title: String = "15 л.",
                val type: String = "АИ-95",
                val volume: String = "87 л"
            ) : ItemContent

            data class Data(val items: StableList<Item>) : ItemContent {
                data class Item(
                    val type: String,
                    val color: Color,
                    val volume: String,
                    val value: Float
                )
            }
        }
    }
}
