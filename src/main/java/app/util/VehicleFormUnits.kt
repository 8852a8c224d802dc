package app.util

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** Units and spacings the add-vehicle pages name. */

/** This size in sp, following the system font scale. */
fun Int.asSp(): TextUnit = scaledSp(this)

/** A row of a card's form: the card's 20 dp sides and [size] above and below. */
fun Modifier.verticalPadding(size: Dp): Modifier = padding(horizontal = 20.dp, vertical = size)
