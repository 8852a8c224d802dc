/*
 * Draws a route button as a row with a route icon and a white caption on the button background,
 * and reports taps through onClick. The caller's modifier comes first in the chain, so its size
 * and placement wrap the click area and the background.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles
import androidx.compose.ui.graphics.Color
import ru.zennetix.R

object RouteButton{

    @Composable
    fun RouteButtonContent(modifier:Modifier,onClick:()->Unit){
        // Order matters here: clickable comes before background and padding, so the ripple and tap
        // target cover the whole padded row, and the 20dp by 10dp padding sits inside the coloured
        // rectangle.
        Row(
            modifier = modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onClick,
                )
                .background(
                    AppColors.buttonBackground,
                    shape = RectangleShape
                )
                .padding(horizontal = 20.dp,
                    vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative, so it has no content description, and its 20dp end padding
            // spaces it from the caption.
            Image(
                painter = painterResource(R.drawable.route),
                contentDescription = null,
                modifier = Modifier.padding(end = 20.dp)
            )
            Text(
                "Проложить маршрут",
                color = Color.White,
                style = TextStyles.labelStyle
            )
        }
    }
}
