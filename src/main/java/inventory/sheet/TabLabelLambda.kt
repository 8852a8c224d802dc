package inventory.sheet

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import app.style.AppColors
import app.style.TextStyles

/** The count of an employee's row. */
@Composable
fun TabLabelLambda(tab: InventorySheetUIState.Employee) {
    BasicText(tab.count, style = TextStyles.body.copy(color = AppColors.secondary))
}
