/*
 * Lays out the inside of a button as an icon from the app's drawable resources followed by a white
 * 18 sp label that fills the remaining width.
 */
package app.settings

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.AppIcon
import app.style.TextStyles as AppTextStyles
import ru.zennetix.R

@Composable
@Suppress(names = ["FunctionNaming"])
internal fun AppButtonContent(text: String) {
    // The end padding keeps a 10 dp gap between the icon and the label.
    AppIcon(
        iconRes = R.drawable.ic_app_button,
        modifier = Modifier.Companion.padding(end = 10.dp)
    )

    // The shared body style is copied so only the colour and size change and every other attribute
    // stays as defined there.
    val textStyle = AppTextStyles.body.copy(
        color = Color.White,
        fontSize = 18.sp)

    BasicText(
        text = text,
        modifier = Modifier.Companion.fillMaxWidth(),
        style = textStyle
    )
}
