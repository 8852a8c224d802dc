/*
 * Holds three ready-made composable slots for a RowScope. Two of them are text labels that share
 * TextStyles.labelStyle and differ only in their AppColors text colour. The third shows the share
 * drawable, and callers can pass any of them wherever a row content lambda is expected.
 */
package app.ui.actions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.style.AppColors
import app.style.TextStyles
import ru.zennetix.R

object PromotionButtons {

    val skipButton: (@Composable RowScope.() -> Unit) = {
        BasicText(
            text = "Пропустить",
            style = TextStyles.labelStyle.copy(color = AppColors.skipText)
        )
    }

    val detailsButton: (@Composable RowScope.() -> Unit) = {
        BasicText(
            text = "Подробнее",
            style = TextStyles.labelStyle.copy(color = AppColors.detailsText)
        )
    }
    /**
     * Because contentDescription is null, accessibility services treat the icon as decorative.
     */
    val iconButton : (@Composable RowScope.() -> Unit) = {
        Image(
            painter = painterResource(R.drawable.ic_share_p256_32),
            contentDescription = null
        )
    }
}
