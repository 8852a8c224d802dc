/*
 * Provides a button content lambda that draws a fixed label centered across the row, with a
 * right-arrow drawable at the end.
 */
package compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import app.style.TextStyles

/**
 * Content of the app button: a centered label with an arrow icon at the end.
 */
internal object ButtonSingletons {

    @Composable
    fun RowScope.BackCompose() {
        // The box fills the width so both alignments measure against the whole button, and the
        // label stays centered whatever the icon's size.
        Box(modifier = Modifier.fillMaxWidth()) {

            BasicText(
                text = "\u0414\u0430\u043b\u0435\u0435",
                modifier = Modifier.align(Alignment.Center),
                style = TextStyles.labelStyle.copy(color = Color.White, fontSize = 18.sp)
            )

            Image(
                painter = painterResource(ru.zennetix.R.drawable.icon_right_arrow),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterEnd),
            )
        }
    }

    /**
     * Built once in the object, so every caller passes the same lambda instance.
     */
    val appButtonLambda: @Composable (RowScope.() -> Unit) = { BackCompose() }

}
