package ui.bonus.adding

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Space between a list's item and the list's bottom edge (the test drive's model list gives the last item 20 dp). */
fun Modifier.marginFromBorderLine(bottom: Dp): Modifier = padding(bottom = bottom)
