/*
 * Button content lambdas for a RowScope that use BasicText with ellipsis overflow, so a label that
 * gets less width than it needs is truncated instead of wrapping onto more lines. Text is white
 * labelStyle, copied with the color set.
 */
package catalog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.style.TextStyles
import app.ui3.LabeledIcon
import ru.zennetix.R

object CreditButtonLambdas {
    /**
     * The icon is fixed at 14dp and uses ContentScale.Inside, so a larger drawable is shrunk to
     * fit but a smaller one is never enlarged; the label's 10dp start padding separates it from
     * the icon.
     */
    val callButton: @Composable RowScope.() -> Unit = {
        LabeledIcon(R.drawable.ic_call, Modifier.size(14.dp), contentScale = ContentScale.Inside)
        BasicText(
            "Позвонить",
            modifier = Modifier
                .padding(start = 10.dp)
                .defaultMinSize(minWidth = 14.dp),
            style = TextStyles.labelStyle.copy(color = Color.White),
            overflow = TextOverflow.Ellipsis,
        )
    }
    /**
     * Text only; defaultMinSize gives the label a 14dp minimum width when the parent imposes no
     * minimum.
     */
    val calculateButton: @Composable RowScope.() -> Unit = {
        BasicText(
            "Рассчитать кредит",
            modifier = Modifier.defaultMinSize(minWidth = 14.dp),
            style = TextStyles.labelStyle.copy(color = Color.White),
            overflow = TextOverflow.Ellipsis,
        )
    }
}
