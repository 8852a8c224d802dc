package common

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

/** The bottom bar's raised edge: a shadow under the white bar that holds a button (app.ui3.RepeatButton). */
fun Modifier.decorated(): Modifier = shadow(8.dp)
