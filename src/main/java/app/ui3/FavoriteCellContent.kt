/*
 * Builds, rather than draws, a composable lambda for a ColumnScope slot: a full-width, 49 dp tall
 * tappable cell centered on an icon chosen by the row's favorite flag. The result fits content
 * parameters such as BorderedBox's.
 */
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.clickableRipple
import ru.zennetix.R

/**
 * Plain function returning the lambda, so it can be called outside composition; state.favorite is
 * read only when the lambda runs.
 */
internal fun favoriteCellContent(
    enabled: Boolean,
    onClick: () -> Unit,
    state: EmployeeRatingRowModel
): @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = Modifier
            .clickableRipple(enabled) { onClick() }
            .fillMaxWidth(1f)
            .height(49.dp),
        contentAlignment = Alignment.Center
    ) {
        // A favorite shows social_favourite, anything else rating_empty. The icon gets the same
        // height(49.dp) as its Box.
        LabeledIcon(
            icon = if (state.favorite) R.drawable.social_favourite else R.drawable.rating_empty,
            modifier = Modifier.height(49.dp)
        )
    }
}
