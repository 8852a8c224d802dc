/*
 * Renders a Client as a card: the icon with the name and phone stacked beside it, and the email on
 * its own row below when there is one. The JvmName annotation fixes the Java class name generated
 * for this top-level function. isFullSize only changes which text line is bold; sizes and layout
 * stay the same.
 */
@file:JvmName("ClientCardKt")
package app.client

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import app.style.AppColors
import app.style.TextStyles
import app.ui3.RemoteImage

/**
 * The caller's modifier goes only to the outer Column; the inner pieces use fixed offsets.
 */
@Composable
fun showClientCard(model: Client, modifier: Modifier = Modifier, isFullSize: Boolean = true) {
    // Full-size and compact cards swap weights: full size puts the bold weight on the phone,
    // compact puts it on the name.
    val nameStyle = if (isFullSize) TextStyles.labelStyle else TextStyles.labelStyle.copy(fontWeight = FontWeight.Bold)
    val phoneStyle = if (isFullSize) TextStyles.labelStyle.copy(fontWeight = FontWeight.Bold) else TextStyles.labelStyle

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Box overlays the text column on the image. The column's 48.dp start padding clears
        // the 38.dp image with a 10.dp gap.
        Box {
            RemoteImage(url = model.icon, defaultSize = 38.dp)

            Column(
                modifier = Modifier.padding(start = 48.dp).align(Alignment.CenterStart),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The name is cut to one line with an ellipsis, while the phone may wrap.
                BasicText(text = model.name, style = nameStyle, overflow = TextOverflow.Ellipsis, maxLines = 1)
                BasicText(text = model.phone, style = phoneStyle)
            }
        }
        // A null email drops the whole row. Its 48.dp start keeps it aligned under the name.
        model.email?.let {
            BasicText(
                text = it,
                modifier = Modifier.padding(start = 48.dp, top = 5.dp),
                style = TextStyles.labelStyle.copy(color = AppColors.secondaryText)
            )
        }
    }
}
