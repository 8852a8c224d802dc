/*
 * Shows a heading and hint asking the user to compare the stored data with the real item, followed
 * by a confirm button and a mismatch button. Both buttons pass their clicks straight to the
 * caller's callbacks and share one enabled rule.
 */
package app.inventory.item

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles
import app.ui3.TextButton

@Composable
fun ColumnScope.InventoryItemConfirmSection(
    state: InventoryItemUIState,
    onConfirmClick: () -> Unit,
    onMismatchClick: () -> Unit
) {
    Text(text = "Сравните данные", style = TextStyles.body, modifier = Modifier.padding(0.dp))
    Text(
        text = "Сравните данные из базы с фактическим товаром",
        style = TextStyles.labelStyle,
        modifier = Modifier.padding(0.dp)
    )

    // Enabled only when not loading and buttonEnabled is true. With loading=true both buttons are
    // disabled whatever the flag says.
    TextButton(
        text = "Подтверждаю",
        modifier = Modifier.padding(0.dp),
        backgroundColor = AppColors.primary,
        enabled = !state.loading && state.buttonEnabled,
        onClick = onConfirmClick
    )

    TextButton(
        text = "Есть несоответствие",
        modifier = Modifier.padding(top = 10.dp),
        backgroundColor = AppColors.error,
        enabled = !state.loading && state.buttonEnabled,
        onClick = onMismatchClick
    )
}
