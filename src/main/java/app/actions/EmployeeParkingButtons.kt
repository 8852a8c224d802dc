/*
 * Holds ready-made composable slot contents for contact and parking buttons: three fixed Russian
 * text labels at 18 sp, each in its own color, a share icon tinted with the primary color, and
 * three parking icons that fill their bounds. The label and share lambdas run in ButtonScope,
 * while the icon lambdas take a String they do not read.
 */
package app.actions

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.sp
import app.style.AppColors
import app.style.TextStyles
import app.ui3.LabeledIcon
import ru.zennetix.R

object EmployeeParkingButtons {

    /**
     * Each label keeps the shared label style and overrides only color and size, so other changes
     * to that style reach all three labels.
     */
    val callButton: @Composable (ButtonScope.() -> Unit) = {
        BasicText("Позвонить", style = TextStyles.labelStyle.copy(color = Color.White, fontSize = 18.sp))
    }

    val whatsAppButton: @Composable (ButtonScope.() -> Unit) = {
        BasicText("Написать в WhatsApp", style = TextStyles.labelStyle.copy(color = AppColors.accent, fontSize = 18.sp))
    }

    val saveContactButton: @Composable (ButtonScope.() -> Unit) = {
        BasicText("Сохранить контакт", style = TextStyles.labelStyle.copy(color = AppColors.primary, fontSize = 18.sp))
    }

    /**
     * SrcIn tinting keeps the drawable's shape and alpha but replaces its colors with the primary
     * color.
     */
    val tintedIcon: @Composable (ButtonScope.() -> Unit) = {
        val primaryColor = AppColors.primary
        LabeledIcon(
            icon = R.drawable.ic_share_action,
            colorFilter = ColorFilter.tint(primaryColor, BlendMode.SrcIn)
        )
    }

    // Icons that differ only in their drawable resource
    val plainIconOne: @Composable ((String) -> Unit) = {
        LabeledIcon(icon = R.drawable.ic_parking_button, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
    }

    /**
     * ContentScale.Fit keeps the drawable's aspect ratio inside the full-size bounds.
     */
    val plainIconTwo: @Composable ((String) -> Unit) = {
        LabeledIcon(icon = R.drawable.ic_parking_exit, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
    }

    val plainIconThree: @Composable ((String) -> Unit) = {
        LabeledIcon(icon = R.drawable.ic_parking_enter, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
    }
}
