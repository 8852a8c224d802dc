package app.ui3

import androidx.compose.runtime.Composable

/**
 * Held at file level, so every caller shares one lambda instance.
 */
val iconContent: @Composable () -> Unit = {
    LabeledIcon(2131231095)
}
