/*
 * Renders the media cache section: a heading, the used size from state.usedCacheSize, a clickable
 * card that holds ClearCacheButton, and a dropdown for the maximum cache size. It only reads state
 * and forwards user actions through three callbacks. onClick fires for the card, onClearClick for
 * the refresh icon and onSliderChange for the dropdown. Every interactive element is disabled
 * while state.isLoading is true.
 */
package app.settings

import app.common.topPadding
import app.common.bottomPadding
import app.common.clickableWithAlpha
import app.ui3.ClickableCard
import app.ui3.LabeledIcon
import ru.zennetix.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.TextStyles

@Composable
fun ColumnScope.CacheSettingsCard(
    state: PaymentRepository,
    onClick: () -> Unit,
    onSliderChange: (Int) -> Unit,
    onClearClick: () -> Unit
) {
    BasicText(
        modifier = Modifier.topPadding(0),
        text = "Медиаданные",
        style = TextStyles.body,
    )

    Row(
        modifier = Modifier.topPadding(0).fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BasicText(
            modifier = Modifier.weight(1f),
            text = "Использовано памяти для медиа",
            style = TextStyles.labelStyle,
        )

        BasicText(
            text = state.usedCacheSize,
            style = TextStyles.body,
        )
    }

    val isActive = state.isLoading.not()

    ClickableCard(
        Modifier.topPadding(0),
        isActive,
        onClick = onClick
    ) {
        // ClearCacheButton is a RowScope extension, so it can only be called here because this
        // content lambda runs with a RowScope receiver.
        ClearCacheButton(state)
    }

    Row(
        modifier = Modifier.topPadding(0),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BasicText(
            text = "Максимальный размер кэша медиа",
            style = TextStyles.labelStyle,
        )

        LabeledIcon(
            icon = R.drawable.refresh_svgrepo_com,
            modifier = Modifier
                .clickableWithAlpha(isActive, onClearClick)
                .padding(horizontal = 10.dp)
        )
    }

    // The list shown comes from state.maxCacheSizeOptions, and the user's choice comes back as an
    // Int through onSliderChange.
    DropdownField(
        enabled = isActive,
        selectedItem = state.maxCacheSize,
        items = state.maxCacheSizeOptions,
        modifier = Modifier.bottomPadding(5),
        onSliderChange = onSliderChange
    )
}
