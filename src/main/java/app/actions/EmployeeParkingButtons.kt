package app.actions

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.sp
import app.style.AppColors
import app.style.TextStyles
import app.ui3.LabeledIcon

/**
 * Composable content slots for the parking contact actions. The labels are fixed strings at 18sp,
 * and each button uses its own color.
 */
object EmployeeParkingButtons {

    val callButton: @Composable (ButtonScope.() -> Unit) = {
        BasicText("Позвонить", style = TextStyles.labelStyle.copy(color = W0.I_2.c, fontSize = 18.sp))
    }

    val whatsAppButton: @Composable (ButtonScope.() -> Unit) = {
        BasicText("Написать в WhatsApp", style = TextStyles.labelStyle.copy(color = AppColors.accent, fontSize = 18.sp))
    }

    val saveContactButton: @Composable (ButtonScope.() -> Unit) = {
        BasicText("Сохранить контакт", style = TextStyles.labelStyle.copy(color = AppColors.primary, fontSize = 18.sp))
    }

    /**
     * SrcIn keeps only the drawable's shape and fills it fully with the primary color.
     */
    val tintedIcon: @Composable (ButtonScope.() -> Unit) = {
        val primaryColor = AppColors.primary
        LabeledIcon(
            resId = 2131231174,
            iconTint = ColorFilter.tint(primaryColor, BlendMode.SrcIn)
        )
    }

    // Icons that differ only in their drawable resource
    val plainIconOne: @Composable ((String) -> Unit) = {
        LabeledIcon(resId = 2131231170, modifier = androidx.compose.foundation.layout.i_2.c, contentScale = m1.j_2.a_2.b)
    }

    /**
     * Same layout and scaling as the first plain icon; only the drawable differs.
     */
    val plainIconTwo: @Composable ((String) -> Unit) = {
        LabeledIcon(resId = 2131231233, modifier = androidx.compose.foundation.layout.i_2.c, contentScale = m1.j_2.a_2.b)
    }

    val plainIconThree: @Composable ((String) -> Unit) = {
        LabeledIcon(resId = 2131231232, modifier = androidx.compose.foundation.layout.i_2.c, contentScale = m1.j_2.a_2.b)
    }
}
