/*
 * Builds the parking card's column content: a heading, a notice when state.locationItems is empty,
 * then a dropdown over those items. The dropdown is disabled while state.loading is true and
 * reports the tapped index through onSelected. The label is the item at state.selectedLocation, or
 * the placeholder text when that index is out of range. With items [A, B] and selectedLocation 1
 * the label is B in black. With -1 it is the placeholder in the secondary text color.
 */
package app.ui.parking

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.client.showIconLabel
import app.common.bottomPadding
import app.common.topPadding
import app.style.AppColors
import app.style.TextStyles
import app.ui3.DropdownDefaults
import app.ui3.DropdownField
import androidx.compose.ui.graphics.Color

// Card content with the parking dropdown
fun parkingPickerLambda(
    state: EmployeeParkingPeriodUiState,
    onSelected: (Int) -> Unit
): @Composable ColumnScope.() -> Unit = {
    BasicText(
        text = "Выберите парковку",
        modifier = Modifier.topPadding(0f),
        style = TextStyles.body
    )

    if (state.locationItems.isEmpty()) {
        // The notice does not end the content early, so with an empty list the dropdown is still
        // drawn, with no items and the placeholder label.
        val modifier = Modifier
            .padding(start = 20.dp, top = 10.dp, end = 20.dp)
        showIconLabel(modifier, "Для данного вида техники нет доступных парковок.")
    }
    val enabled = !state.loading
    val items = state.locationItems
    val selected = state.selectedLocation
    val label = items.getOrNull(selected) ?: "Доступные парковки"
    val textStyle = TextStyles.labelStyle
        .copy(color = if (selected == -1) AppColors.secondaryText else Color.Black)
    val contentPadding = DropdownDefaults.contentPadding(45.dp)
    val modifier2 = Modifier
        .bottomPadding(5f)
    DropdownField(
        enabled = enabled,
        label = label,
        items = items,
        modifier = modifier2,
        textStyle = textStyle,
        itemStyle = null,
        onSelected = onSelected,
        icon = null,
        iconTint = null,
        errorIcon = ParkingComposableSingletons.iconComposable,
        contentPadding = contentPadding,
        menuItemPadding = 0L,
        labelOnly = false,
        labelPadding = 0L,
        labelContent = ParkingComposableSingletons.cardTitleComposable
    )
}
