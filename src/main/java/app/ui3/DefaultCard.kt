/*
 * Gives content a shared card look by wrapping it in a Column whose modifier chain adds a shadow,
 * a fill and an optional border, all using the same corner shape.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.style.AppColors

/** The app's card: a raised, rounded surface (5dp corners) holding a column; a border is drawn when borderWidth > 0. */
@Composable
fun DefaultCard(
    modifier: Modifier = Modifier,
    borderWidth: Dp = 0.dp,
    background: Color = AppColors.card,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The caller's modifier applies first, then the shadow under the background fill. At the
    // default 0.dp, then() adds the empty Modifier, so no border is drawn.
    Column(
        modifier = modifier
            .shadow(2.dp, Corners.cornerSmall)
            .background(background, Corners.cornerSmall)
            .then(if (borderWidth > 0.dp) Modifier.border(borderWidth, AppColors.border, Corners.cornerSmall) else Modifier),
        content = content,
    )
}
