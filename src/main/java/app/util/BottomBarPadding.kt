package app.util

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** Keeps a bottom button clear of the system navigation bar. */
fun Modifier.bottomBarPadding(): Modifier = navigationBarsPadding()
