/*
 * Draws a black button with rounded corners that shows a white text label followed by a white
 * chevron icon, and calls onClick when tapped while enabled.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.TextStyles
import ru.zennetix.R

@Composable
fun IconLabelButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true
) {
    // This 5dp value is used both as the corner radius and as the gap between the label and the
    // icon.
    val padding = 5.dp
    val contentColor = Color.White

    // The modifier order matters: clip comes before clickable, so the ripple stays inside the
    // rounded corners. The background uses RectangleShape but still looks rounded because it is
    // drawn after the clip. Padding comes last, so it only insets the content.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(padding))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = contentColor),
                enabled = enabled,
                onClick = onClick
            )
            .background(
                color = Color.Black,
                shape = RectangleShape
            )
            .padding(horizontal = 15.dp, vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label comes first in the Row, so the icon always sits to the right of the text.
        BasicText(
            text = text,
            style = TextStyles.tiny.copy(color = contentColor, fontSize = 14.sp)
        )
        // The icon is decorative, so it has no content description. It is fit into a 20dp square.
        Image(
            painter = painterResource(R.drawable.ic_chevron_left),
            contentDescription = null,
            modifier = Modifier
                .padding(start = padding)
                .size(20.dp),
            contentScale = ContentScale.Fit
        )
    }
}
