package colorpicker

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

/** The body colours offered ([palette]) and the indices of those chosen. */
data class ColorsModel(val selected: MutableState<Set<Int>>, val palette: List<Color>)
