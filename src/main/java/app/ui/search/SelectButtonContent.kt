/*
 * Draws the content of a select button: a full-width box with a fixed label centred in 18 sp text
 * in the clear-chip colour, and the close icon pinned to the end edge. Because it is a RowScope
 * lambda held in a property, it can be passed straight as a row-based button's content, and
 * SelectButtonSingletons reuses it. The icon has no content description, so accessibility services
 * skip it.
 */
package app.ui.search

import ru.zennetix.R
import androidx.compose.foundation.layout.RowScope
import app.style.AppColors as Colors
import app.style.TextStyles
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp

internal val SelectButtonContent: @Composable RowScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        BasicText(
            text = "Выбрать",
            modifier = Modifier.align(Alignment.Center),
            style = TextStyles.ButtonLabel.copy(
                color = Colors.FilterChipClearFillColor,
                fontSize = 18.sp,
            ),
        )

        Image(
            painter = painterResource(R.drawable.ic_navigation_close),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterEnd),
        )
    }
}
