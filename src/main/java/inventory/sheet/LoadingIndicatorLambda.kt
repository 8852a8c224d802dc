/*
 * Composable body that shows a small accent-coloured progress spinner (20 dp square, 5 dp end
 * padding, 1 dp stroke) only while state.userLoading is true; otherwise it emits nothing.
 */
package inventory.sheet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.AppColors

class LoadingIndicatorLambda(
    val state: InventorySheetState,
) {
    @Composable
    operator fun invoke() {
        if (state.userLoading) {
            val color = AppColors.accent
            CircularProgressIndicator(
                Modifier.padding(end = 5.dp).size(20.dp),
                color,
                1.dp,
            )
        }
    }
}
