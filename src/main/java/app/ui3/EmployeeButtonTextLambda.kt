/*
 * Composable slot content that shows the employee's job text, centered in white 11sp type with a
 * 13sp line height, inset 10dp on each side and 12dp from the top.
 */
package app.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.textUnitOf as textUnit
import app.style.TextStyles.Companion.regular as baseTextStyle
import androidx.compose.ui.graphics.Color

internal class EmployeeButtonTextLambda(
    private val employee: EmployeeItemModel,
) {
    @Composable
    operator fun invoke(
        this_: androidx.compose.foundation.layout.ColumnScope
    ) {
        // A null job renders as empty text, and anything past the second line is cut off.
        BasicText(
            text = employee.job.orEmpty(),
            modifier = Modifier.padding(
                start = 10.dp,
                top = 12.dp,
                end = 10.dp,
            ),
            style = baseTextStyle.copy(
                color = Color.White,
                fontSize = textUnit(11),
                textAlign = TextAlign.Center,
                lineHeight = textUnit(13)
            ),
            maxLines = 2
        )
    }
}
