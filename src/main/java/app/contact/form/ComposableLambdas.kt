/*
 * Supplies two ready-made button contents as composable lambdas with a RowScope receiver, so they
 * can only run inside a Row-like scope. One puts a tinted attach icon before an accent-coloured
 * label, the other shows a white send label.
 */
package app.contact.form

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import ru.zennetix.R
import app.style.AppColors
import app.style.TextStyles
import app.ui3.LabeledIcon
import androidx.compose.foundation.text.BasicText

object ComposableLambdas {
    /**
     * The 10 dp end padding on the icon is the gap before the label. SrcIn tinting keeps the
     * drawable's shape but paints it in the same accent colour as the text.
     */
    val attachButtonContent: @Composable RowScope.() -> Unit = {
        LabeledIcon(
            icon = R.drawable.attach_file_24,
            modifier = Modifier.padding(end = 10.dp),
            colorFilter = ColorFilter.tint(AppColors.accent, BlendMode.SrcIn)
        )
        BasicText(
            text = "Прикрепите файл",
            style = TextStyles.body.copy(color = AppColors.accent)
        )
    }
    val sendButtonContent: @Composable RowScope.() -> Unit = {
        BasicText(text = "Отправить", style = TextStyles.body.copy(color = Color.White))
    }
}
