package inventory.sheet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.AppColors

class LoadingIndicatorLambda(
    val state: InventorySheetState,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the caller reports no change and the composer allows skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (state.userLoading) {
            val color = AppColors.accent
            A0.o1_2.a(
                Modifier.padding(end = 5.dp).size(20.dp),
                color,
                1f,
                0L,
                0,
                composer,
                438,
                24,
            )
        }
    }
}
