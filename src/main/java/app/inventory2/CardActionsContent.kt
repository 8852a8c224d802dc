package app.inventory2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.common.topPadding
import app.style.AppColors
import app.ui3.TextButton

/** Finish the inventory (when it can be finished) and open its whole sheet; both wait for loading. */
@Composable
fun CardActionsContent(state: InventoryUiState, onFinishClick: () -> Unit, onShowPerformance: () -> Unit) {
    val isLoading = state.loadingState.loading
    if (state.showEndButton) {
        TextButton(!isLoading, Modifier.topPadding(0), onFinishClick, "Завершить инвентаризацию", backgroundColor = AppColors.accent)
    }
    TextButton(
        !isLoading,
        Modifier.padding(start = 20.dp, top = if (state.showEndButton) 10.dp else 20.dp, end = 20.dp, bottom = 20.dp),
        onShowPerformance,
        "Посмотреть всю ведомость",
        backgroundColor = Color.Black,
    )
}
