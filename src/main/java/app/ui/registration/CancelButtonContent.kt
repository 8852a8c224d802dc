/*
 * Draws the inside of a cancel button: an icon held at the start edge and a label centred across
 * the whole width, both in one Box that fills the width given by its parent.
 */
package app.ui.registration

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ru.zennetix.R
import app.style.AppColors
import app.style.TextStyles

/**
 * Needs a RowScope receiver to be called, but the body does not use it, so nothing here depends on
 * row weights.
 */
@Composable
fun RowScope.CancelButtonContent() {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Image(
            painter = painterResource(R.drawable.cancel),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterStart)
        )
        // The label is centred on the whole box, not placed after the icon, so it stays in the
        // middle whatever the icon's width and can overlap the icon on a narrow button.
        BasicText(
            text = "Отмена",
            style = TextStyles.labelStyle.copy(color = AppColors.secondaryButtonContent),
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
