/*
 * Draws an outlined button for an EmployeeContactInfoModel, with the border and text tinted by the
 * model's colour and transparent button colours so only that outline shows. The content is a
 * single row: the model's icon, the text filling the free width, then the description at half
 * opacity.
 */
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.style.TextStyles
import app.ui.withBorder

@Composable
fun employeeContactInfoButton(
    model: EmployeeContactInfoModel,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // The 1f border width and the 20/15 dp padding set the size of the outlined area around the
    // row.
    AppButton(
        modifier = modifier.withBorder(
            shape = Corners.cornerSmall,
            color = model.color,
            width = 1f
        ),
        enabled = enabled,
        onClick = onClick,
        contentPadding = PaddingValues(
            start = 20.dp,
            top = 15.dp,
            end = 20.dp,
            bottom = 15.dp
        ),
        colors = appButtonColors(Color.Transparent, Color.Transparent)
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                LabeledIcon(
                    icon = model.icon
                )
                // weight(1f) takes all width left after the icon and description, which pushes the
                // description to the end edge.
                BasicText(
                    model.text,
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .weight(1f),
                    style = TextStyles.heading.copy(color = model.color)
                )
                // Uses the same colour as the text with alpha 0.5f, so the description always
                // follows the model's colour but reads as secondary.
                BasicText(
                    model.description,
                    style = TextStyles.heading.copy(color = model.color.copy(alpha = 0.5f))
                )
            }
        }

    }
}
