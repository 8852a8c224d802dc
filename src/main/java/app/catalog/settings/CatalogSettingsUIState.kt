package app.catalog.settings

import androidx.compose.runtime.State
import app.ui3.ColorFilterModel
import catalog.CatalogPriceRangeModel
import catalog.FilterRowModel
import catalog.TwoTextFieldModel

/**
 * isApplyButtonEnabled is a State, so it can change without a new CatalogSettingsUIState being
 * emitted.
 */
data class CatalogSettingsUIState(
    val isApplyButtonEnabled: State<Boolean>,
    val items: List<UiItem> = listOf(),
    val event: UiEvent? = null
) {
    /**
     * Screen rendering matches on every subtype, so each new subtype needs a branch there.
     */
    sealed interface UiItem {
        data class Filter(
            val items: List<*>,
            val onItemClick: (Int) -> Unit,
        ) : UiItem

        data class RangeText(
            val model: TwoTextFieldModel,
            val onLeftTextChanged: (String, TwoTextFieldModel) -> Unit,
            val onLeftFocusLost: (TwoTextFieldModel) -> Unit,
            val onRightTextChanged: (String, TwoTextFieldModel) -> Unit,
            val onRightFocusLost: (TwoTextFieldModel) -> Unit,
        ) : UiItem

        data class Price(
            val model: CatalogPriceRangeModel,
            val onLeftTextChanged: (String) -> Unit,
            val onLeftFocusLost: (TwoTextFieldModel) -> Unit,
            val onRightTextChanged: (String) -> Unit,
            val onRightFocusLost: (TwoTextFieldModel) -> Unit,
            val onLeftNormalizedValueChanged: (Float) -> Unit,
            val onRightNormalizedValueChanged: (Float) -> Unit,
        ) : UiItem

        /**
         * Generic over the row model's types. The screen renders it star-projected.
         */
        data class Row<T, V>(
            val model: FilterRowModel<T, V>,
        ) : UiItem

        data class Color(
            val model: ColorFilterModel,
            val onItemClick: (String) -> Unit,
        ) : UiItem

        data class Title(
            val text: String
        ) : UiItem
    }

    /**
     * onEvent in SettingsDialog matches every subtype. A new event must be handled there or
     * compilation fails.
     */
    sealed interface UiEvent {
        data object NavigateBack : UiEvent
    }
}
