package app.ui3

import androidx.compose.foundation.Image as AppIconButton
import androidx.compose.foundation.layout.RowScope as ButtonScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

object BackButtonHolder {
    val backIconComposable:
            @Composable ButtonScope.() -> Unit =
        {
            AppIconButton(
                painterResource(2131231104),
                "Иконка назад"
            )
        }
}
