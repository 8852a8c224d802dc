/*
 * Describes everything the settings sheet draws: whether apply is enabled, the ordered filter
 * items and at most one pending event. Each UiItem pairs a model with the callbacks the screen
 * wires into its control, so the view model supplies both the data and the behaviour. UiEvent
 * carries one-off requests, and NavigateBack is the only one.
 */
package app.catalog.settings

import androidx.compose.runtime.State
import catalog.CatalogFilterModel
import catalog.CatalogPriceRangeModel
import colorpicker.ColorsModel
import catalog.FilterRowModel
import catalog.TwoTextFieldModel

/**
 * isApplyButtonEnabled is a Compose State rather than a Boolean, so it can change without copying
 * this class. By default there are no items and no event.
 */
data class CatalogSettingsUiState(
    val isApplyButtonEnabled: State<Boolean>,
    val items: List<UiItem> = listOf(),
    val event: UiEvent? = null
) {
    sealed interface UiItem {
        /** Chips that each switch on or off (the availability statuses). */
        data class Brands(
            val items: List<CatalogFilterModel>,
            val onItemClick: (Int) -> Unit,
        ) : UiItem

        /** A from/to range typed in two fields; each side can be cleared. */
        data class FilterItem(
            val model: TwoTextFieldModel,
            val onLeftTextChanged: (TwoTextFieldModel, String) -> Unit,
            val onLeftCleared: (TwoTextFieldModel) -> Unit,
            val onRightTextChanged: (TwoTextFieldModel, String) -> Unit,
            val onRightCleared: (TwoTextFieldModel) -> Unit,
        ) : UiItem

        /** The price: two fields and a slider with a thumb for each end. */
        data class PriceItem(
            val model: CatalogPriceRangeModel,
            val onLeftPositionChanged: (CatalogPriceRangeModel, Float) -> Unit,
            val onLeftPositionFinished: (CatalogPriceRangeModel) -> Unit,
            val onRightPositionChanged: (CatalogPriceRangeModel, Float) -> Unit,
            val onRightPositionFinished: (CatalogPriceRangeModel) -> Unit,
            val onLeftTextChanged: (TwoTextFieldModel, String) -> Unit,
            val onRightTextChanged: (TwoTextFieldModel, String) -> Unit,
        ) : UiItem

        /**
         * DropDownItem carries no callback; the screen passes only the model to FilterRow.
         */
        data class DropDownItem(
            val model: FilterRowModel,
        ) : UiItem

        data class Colors(
            val model: ColorsModel,
            val onItemClick: (Int) -> Unit,
        ) : UiItem

        /**
         * Header text is drawn in TextStyles.heading as a title between the other items.
         */
        data class Header(
            val text: String
        ) : UiItem
    }

    sealed interface UiEvent {
        data object NavigateBack : UiEvent
    }
}
