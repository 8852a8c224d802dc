package app.style

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import app.util.fixedSp

/** A text size in sp that ignores the system font scale (16.nonScaledSp): the kit's `fixedSp`. */
val Int.nonScaledSp: TextUnit
    @Composable get() = fixedSp(this)
