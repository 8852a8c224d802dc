/*
 * Draws a rounded, tinted label box at least 52.dp tall, with a fixed consents icon at the start
 * and wrapping text beside it.
 */
package app.client

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.AppColors
import ru.zennetix.R
import app.style.TextStyles
import app.ui3.Corners
import app.ui3.LabeledIcon

/**
 * The modifier is required. Background and minimum height are chained after the caller's modifier,
 * so the caller's sizing and padding apply first.
 */
@Composable
fun showIconLabel(
    text: String,
    modifier: Modifier
) {
    Box(
        contentAlignment = Alignment.CenterStart,
        modifier = modifier
            .background(AppColors.labelBackground, Corners.cornerMedium)
            .heightIn(min = 52.dp)
    ) {
        // The icon sits 16.dp in and is vertically centred by the box's CenterStart alignment.
        LabeledIcon(icon = R.drawable.consents, modifier = Modifier.padding(start = 16.dp))

        // Start padding leaves room for the icon drawn at the start of the box
        BasicText(
            modifier = Modifier.padding(start = 52.dp, end = 10.dp, top = 10.dp, bottom = 10.dp),
            text = text,
            style = TextStyles.labelStyle
        )
    }
}
