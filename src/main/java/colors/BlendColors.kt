package colors

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/** The colour halfway between [first] and [second] (the barrier button's tab, app.ui3.IconTextButton). */
fun blendColors(first: Color, second: Color): Color = lerp(first, second, 0.5f)
