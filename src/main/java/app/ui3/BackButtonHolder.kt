/*
 * Supplies one shared composable, for use inside a row, that draws the back-arrow drawable with a
 * Russian content description.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.zennetix.R

object BackButtonHolder {
    val backIconComposable:
            @Composable RowScope.() -> Unit =
        {
            Image(
                painterResource(R.drawable.ic_back),
                "Иконка назад"
            )
        }
}
