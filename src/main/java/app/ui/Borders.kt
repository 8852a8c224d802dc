package app.ui

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A border of the given width and colour, drawn in shape. */
fun Modifier.withBorder(width: Dp, color: Color, shape: Shape = RectangleShape): Modifier = border(width, color, shape)

/** The same with the width in dp as a plain number. */
fun Modifier.withBorder(width: Float, color: Color, shape: Shape = RectangleShape): Modifier = border(width.dp, color, shape)
