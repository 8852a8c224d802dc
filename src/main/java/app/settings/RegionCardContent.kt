/*
 * Renders the region section inside a column as a heading and a full-width button labelled with
 * the region through AppButtonContent. The button is disabled while the state reports loading. A
 * click sets the caller-owned expandedState to true, and the holder of that state is left to react
 * to it and later reset it.
 */
package app.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.AppButton
import modifiers.bottomSpacing
import app.style.TextStyles as AppTextStyles

@Composable
@Suppress(names = ["FunctionNaming"])
internal fun ColumnScope.RegionCardContent(
    state: AppSettingsState,
    expandedState: MutableState<Boolean>,
    region: String
) {
    BasicText(
        text = "Регион",
        modifier = bottomSpacing(modifier = Modifier.Companion, value = 0f),
        style = AppTextStyles.heading
    )

    // For example, isLoading set to true gives enabled = false, which is passed on to the button.
    val enabled = !state.isLoading

    val regionButtonModifier = Modifier.Companion
        .padding(20.dp)
        .fillMaxWidth()

    AppButton(
        modifier = regionButtonModifier,
        enabled = enabled,
        onClick = { expandedState.value = true },
        content = {
            AppButtonContent(text = region)
        }
    )
}
