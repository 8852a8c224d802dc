package widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** The padding of a dialog button: as the greeting's «Ещё вариант», 20 dp at the sides and 13 dp above and below. */
fun appButtonPadding() = PaddingValues(horizontal = 20.dp, vertical = 13.dp)
