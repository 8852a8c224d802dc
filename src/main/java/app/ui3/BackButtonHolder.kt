package app.ui3

import androidx.compose.foundation.Image as AppIconButton
import androidx.compose.foundation.layout.RowScope as ButtonScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.zennetix.R

object BackButtonHolder {
    val backIconComposable:
            @Composable ButtonScope.() -> Unit =
        {
            AppIconButton(
                painterResource(R.drawable.ic_back),
                "Иконка назад"
            )
        }
}
