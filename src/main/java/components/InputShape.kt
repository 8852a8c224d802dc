package components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The outline of an input field (the birthday greeting's text box), rounded like the kit's buttons. */
val InputShape = RoundedCornerShape(5.dp)
