/*
 * Holds one composable lambda that draws a single fixed drawable, filling the available space and
 * scaled with ContentScale.Fit.
 */
package app.action

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui3.LabeledIcon
import ru.zennetix.R

object IconComposables {
    // Shows the same drawable whatever the passed text is
    val iconLambda: @Composable (String) -> Unit = {
        LabeledIcon(R.drawable.ic_parking_button, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
    }
}
