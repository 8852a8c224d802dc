package inventory.sheet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.AppColors

/** Spins while the users are loading. */
@Composable
fun LoadingIndicatorLambda(state: InventorySheetState) {
    if (state.userLoading) {
        CircularProgressIndicator(Modifier.padding(end = 5.dp).size(20.dp), AppColors.accent, 1.dp)
    }
}
