/*
 * Renders the security section: an optional biometry toggle, then one action button for each entry
 * in state.securityItems. The toggle and all buttons are disabled while state.isLoading is true. A
 * toggle change goes to onBiometryChange, and a button tap reports that item's position through
 * onItemSelected.
 */
package app.settings

import app.common.topPadding
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles

@Composable
fun ColumnScope.BiometryCard(
    state: PaymentRepository,
    onBiometryChange: (Boolean) -> Unit,
    onItemSelected: (Int) -> Unit
) {
    BasicText(
        text = "Безопасность",
        style = TextStyles.body,
        modifier = Modifier.topPadding(0)
    )

    val isActive = state.isLoading.not()

    val userBiometry = state.biometryEnabled

    // A null biometryEnabled hides the toggle entirely instead of showing it switched off.
    if (userBiometry != null) {
        ToggleRow(
            label = "Вход по биометрии",
            checked = userBiometry,
            enabled = isActive,
            onCheckedChange = onBiometryChange,
            modifier = Modifier
                .fillMaxWidth()
                .topPadding(0)
        )
    }

    state.securityItems.forEachIndexed { index, text ->
        val color = if (text.isDestructive) AppColors.error else Color.Black
        val padding = 20.dp
        // Only the last item gets bottom padding
        val modifier = Modifier
            .padding(padding, padding, padding, if (index == state.securityItems.size - 1) padding else 0.dp)
            .fillMaxWidth()

        LabeledActionButton(
            text = text.title,
            color = color,
            modifier = modifier,
            enabled = state.isLoading.not(),
            onClick = { onItemSelected(index) }
        )
    }
}
