package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The outline shape of the app's text fields. */
val TextFieldShape = RoundedCornerShape(5.dp)

/** Height of the small label that sits on a field's top border, and its side padding. */
val LabelHeight: Dp = 14.dp
val LabelHorizontalPadding: Dp = 5.dp

/** Inner padding of a text field. */
fun textFieldContentPadding(horizontal: Dp = 15.dp, vertical: Dp = 12.dp): PaddingValues = PaddingValues(horizontal, vertical)

/** The label's space above the field (its height): half of it overlaps the field's top border. */
val LabelSpacing: Dp = LabelHeight
