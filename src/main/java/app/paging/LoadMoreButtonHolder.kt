/*
 * Provides the reusable label content for the load-more button, drawn in white at 18sp.
 */
package app.paging

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.style.TextStyles

object LoadMoreButtonHolder {
    /**
     * The RowScope receiver lets this be passed straight into a button's content slot.
     */
    val loadMoreButton: @Composable RowScope.() -> Unit = {
        Text(
            text = "Загрузить ещё",
            style = TextStyles.labelStyle.copy(
                color = Color.White,
                fontSize = 18.sp
            )
        )
    }
}
