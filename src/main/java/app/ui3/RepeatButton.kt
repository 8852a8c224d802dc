/*
 * Shows a full-width white, shadowed bar holding a retry button: while updating it is disabled
 * with an updating label and a spinner, otherwise it shows an error-and-refresh label with a
 * repeat icon and a click calls onRepeatRequest.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.elevatedShadow
import app.style.AppColors
import app.style.TextStyles
import ru.zennetix.R

@Composable
fun RepeatButton(
    updating: Boolean,
    onRepeatRequest: () -> Unit,
) {
    // Disabled and enabled containers share one colour, so disabling during an update changes only
    // the label and trailing icon, not the background.
    val colors = ButtonDefaults.buttonColors(
        containerColor = AppColors.buttonBackground,
        disabledContainerColor = AppColors.buttonBackground,
    )

    // Shadow and white background come before padding, so they span the full width and the 20/10dp
    // padding stays inside the bar around the button.
    val containerModifier = Modifier
        .elevatedShadow()
        .background(Color.White, RectangleShape)
        .fillMaxWidth(1f)
        .padding(horizontal = 20.dp, vertical = 10.dp)

    AppButton(
        modifier = containerModifier,
        enabled = !updating,
        onClick = onRepeatRequest,
        colors = colors,
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 12.dp),
    ) {
        BasicText(
            text = if (updating) "Обновляем" else "Ошибка, обновить",
            style = TextStyles.labelStyle.copy(
                color = Color.White,
                fontSize = 18.sp,
            ),
        )

        val iconModifier = Modifier
            .padding(start = 10.dp)
            .size(24.dp)

        if (updating) {
            // The spinner takes a 24dp box like the icon but draws in the 17dp left after 3.5dp
            // inner padding, with a 6.5dp start gap instead of the icon's 10dp.
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(start = 6.5.dp)
                    .size(24.dp)
                    .padding(3.5.dp),
                color = Color.White,
                strokeWidth = 1.7.dp,
                trackColor = AppColors.progressTrack,
                strokeCap = StrokeCap.Round,
            )
        } else {
            LabeledIcon(
                icon = R.drawable.ic_repeat,
                modifier = iconModifier,
            )
        }
    }
}
