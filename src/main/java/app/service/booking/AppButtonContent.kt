/*
 * Returns the row content for an edit-booking button: an icon followed by a white text label.
 */
package app.service.booking

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.style.TextStyles

/**
 * The image has no content description, so accessibility services read only the text; the 10 dp
 * start padding keeps the label clear of the icon.
 */
internal fun editBookingButton(@DrawableRes icon: Int, text: String): @Composable RowScope.() -> Unit = {
    Image(painter = painterResource(icon), contentDescription = null)
    BasicText(
        text = text,
        modifier = Modifier.padding(start = 10.dp),
        style = TextStyles.labelStyle.copy(color = Color.White)
    )
}
