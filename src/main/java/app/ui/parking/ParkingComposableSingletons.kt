/*
 * Holds two composable lambdas as object properties, each created once, which parkingPickerLambda
 * passes to its dropdown as the error icon and the label content. The title lambda overlays a
 * location icon and the label in a Box aligned center-start. The icon sits 8.5 dp from the start
 * and the label starts 34 dp in, so the label clears the icon.
 */
package app.ui.parking

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.zennetix.R
import app.style.TextStyles
import app.ui3.LabeledIcon

object ParkingComposableSingletons {
    /**
     * Location icon alone, indented 20 dp, used as the dropdown's errorIcon.
     */
    val iconComposable: @Composable () -> Unit = {
        val start = 20.dp
        val modifier = Modifier
            .padding(start = start)
        LabeledIcon(icon = R.drawable.icloc, modifier = modifier)
    }

    // Location icon followed by the given label
    val cardTitleComposable: @Composable (label: String) -> Unit = { label ->
        Box(contentAlignment = Alignment.CenterStart, content = {
            val start = 8.5.dp
            val modifier = Modifier
                .padding(start = start)
            LabeledIcon(icon = R.drawable.icloc, modifier = modifier)

            val start2 = 34.dp
            val end = 8.dp
            val modifier2 = Modifier
                .padding(start = start2, end = end)
                .fillMaxWidth()
            BasicText(text = label, modifier = modifier2, style = TextStyles.labelStyle)
        })
    }
}
