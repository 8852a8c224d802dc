/*
 * Draws one driveway barrier as a single row: a square gradient badge holding the park number,
 * then the start text and, only when an end value exists, an arrow and the end text.
 */
package app.contact.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import util.dpToSp
import app.style.AppColors
import app.style.TextStyles.Companion.labelStyle
import app.style.TextStyles.Companion.subheading

@Composable
fun BarrierItem(item: DrivewayModel.Barrier) {
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 35dp badge's gradient runs left to right from the primary color to black, drawn
        // inside 10dp rounded corners.
        Box(
            modifier = Modifier
                .size(35.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        listOf(AppColors.primary, Color.Black)
                    ), shape = RoundedCornerShape(10.dp)
                )
        ) {
            // The shared subheading style is copied with a white color and a size derived from
            // 20dp, so the shared style itself is left unchanged.
            Text(
                text = item.parkNumber,
                modifier = Modifier.align(Alignment.Center),
                style = subheading.copy(color = Color.White, fontSize = dpToSp(20.dp))
            )
        }
        Text(
            text = item.start,
            modifier = Modifier.padding(start = 10.dp),
            style = labelStyle,
        )
        // If end is null, the row stops after the start text. For example, start "A" with end "B"
        // reads badge, A → B.
        item.end?.let {
            // The extra bottom padding lifts the arrow slightly within the vertically centered
            // row.
            Text(
                text = "→",
                modifier = Modifier.padding(start = 5.dp, bottom = 3.dp),
                style = labelStyle
            )
            Text(
                text = it,
                modifier = Modifier.padding(start = 5.dp),
                style = labelStyle
            )
        }
    }
}
