/*
 * Wraps the card content in a DefaultCard and owns the selected-building index, which the content
 * both reads and writes. Line limits and the building-row height arrive from the caller as values.
 * The content reports its measured sizes back through the matching callbacks, so a caller can make
 * several cards line up.
 */
package app.contact.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import app.ui3.DefaultCard

/**
 * isExpanded defaults to true only in inspection mode, where the content draws a plain placeholder
 * box instead of the interactive map.
 */
@Composable
internal fun ContactCard(
    model: ContactModel,
    modifier: Modifier,
    isEnabled: Boolean,
    addressMaxLines: Int,
    onAddressLineCountChanged: (Int) -> Unit,
    workTimeMaxLines: Int,
    onWorkTimeLineCountChanged: (Int) -> Unit,
    buildingsHeight: Int,
    onBuildingsHeightChanged: (Int) -> Unit,
    onNavigationClick: (Int) -> Unit,
    isExpanded: Boolean = LocalInspectionMode.current,
) {
    // Index of the selected building, -1 while none is selected
    val state = remember { mutableIntStateOf(-1) }
    DefaultCard(modifier = modifier) {
        ContactCardContent(
            model = model,
            onBuildingsHeightChanged = onBuildingsHeightChanged,
            buildingsHeight = buildingsHeight,
            isExpanded = isExpanded,
            isEnabled = isEnabled,
            onNavigationClick = onNavigationClick,
            addressMaxLines = addressMaxLines,
            onAddressLineCountChanged = onAddressLineCountChanged,
            workTimeMaxLines = workTimeMaxLines,
            onWorkTimeLineCountChanged = onWorkTimeLineCountChanged,
            state = state,
        )
    }
}
