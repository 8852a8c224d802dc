package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** The padding of a full-width text button (the start-up promotions' «Пропустить»). */
fun buttonContentPadding() = PaddingValues(horizontal = 20.dp, vertical = 15.dp)
