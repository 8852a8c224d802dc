/*
 * Composable lambda that draws the info drawable across all available space. ContentScale.Fit
 * scales it so the whole icon stays visible.
 */
package app.contract.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import ru.zennetix.R
import app.ui3.LabeledIcon

val IconContent: @Composable (String) -> Unit = {
    LabeledIcon(
        icon = R.drawable.ic_info,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Fit,
    )
}
