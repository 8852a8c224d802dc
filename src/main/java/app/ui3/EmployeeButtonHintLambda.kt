package app.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.textUnitOf as textUnit
import app.style.TextStyles.Companion.regular as baseTextStyle
import androidx.compose.ui.graphics.Color

/**
 * Renders employee.rating (the card's status text) on a single line, 9dp below the top. Longer text is clipped at the
 * end of that line.
 */
internal class EmployeeButtonHintLambda(
    private val employee: EmployeeItemModel
) {
    @Composable
    operator fun invoke(
        this_: androidx.compose.foundation.layout.ColumnScope
    ) {
        BasicText(
            text = employee.rating.orEmpty(),
            modifier =
            Modifier
                .padding(
                    top = 9.dp
                ),
            style =
            baseTextStyle
                .copy(
                    color = Color.White,
                    fontSize = textUnit(16)
                ),
            maxLines = 1
        )
    }
}
