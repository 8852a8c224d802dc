package app.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dimens.textUnit
import app.style.TextStyles.Companion.regular as baseTextStyle
import androidx.compose.ui.graphics.Color

/**
 * Renders employee.statusText on a single line, 9dp below the top. Longer text is clipped at the
 * end of that line.
 */
internal class EmployeeButtonHintLambda(
    private val employee: EmployeeItemModel
) {
    @Composable
    operator fun invoke(
        this_: l0.t_2
    ) {
        BasicText(
            text = employee.statusText,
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
