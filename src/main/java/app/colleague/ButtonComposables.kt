/*
 * Defines the faces of the two ShareDialog buttons as composable lambdas with a RowScope receiver,
 * so they fit a button's row content slot. Each face spreads a Box across the full width, centres
 * an 18 sp label in it, and pins an 11×18 dp icon to one edge. The top-level getters return these
 * same stored lambda instances.
 */
package app.colleague

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.zennetix.R
import app.style.AppColors
import app.style.TextStyles
import app.ui3.LabeledIcon
import androidx.compose.foundation.layout.RowScope

internal object ButtonComposables {
    val closeButtonLambda: @Composable RowScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The 20 dp horizontal padding keeps the centred label clear of the icon at the edge.
            BasicText(
                text = "Закрыть",
                style = TextStyles.labelStyle.copy(color = AppColors.labelColor, fontSize = 18.sp),
                modifier = Modifier.align(Alignment.Center).padding(horizontal = 20.dp),
            )
            // The arrow is pinned to the start edge, which is the left in left-to-right layouts.
            LabeledIcon(
                icon = R.drawable.arrow_right,
                modifier = Modifier.size(width = 11.dp, height = 18.dp).align(Alignment.CenterStart),
            )
        }
    }
    val whatsappButtonLambda: @Composable RowScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Unlike the close label, which uses AppColors.labelColor, this label is always white.
            BasicText(
                text = "Отправить в WhatsApp",
                style = TextStyles.labelStyle.copy(color = Color.White, fontSize = 18.sp),
                modifier = Modifier.align(Alignment.Center).padding(horizontal = 20.dp),
            )
            // The WhatsApp icon sits at the end edge, opposite to where the close arrow sits.
            LabeledIcon(
                icon = R.drawable.whatsapp,
                modifier = Modifier.size(width = 11.dp, height = 18.dp).align(Alignment.CenterEnd),
            )
        }
    }
}

/** The greeting dialog's button faces (ShareDialog). */
internal val closeButtonContent get() = ButtonComposables.closeButtonLambda

internal val whatsAppButtonContent get() = ButtonComposables.whatsappButtonLambda
