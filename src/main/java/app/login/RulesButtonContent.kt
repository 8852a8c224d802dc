package app.login

import W0.I_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.style.AppColors
import app.style.TextStyles
import l0.m0_2
import s0.z_2

@Composable
fun app.login.RulesButtonContent(state: PhoneUIState) {
    // Label turns from Teal to the alternate color while a request is loading.
    z_2.b(
        "Посмотреть все правила",
        style = TextStyles.labelStyle.copy(
            color = if (state.loading) I_2.c else AppColors.Teal,
            fontSize = 18.sp
        )
    )
}
