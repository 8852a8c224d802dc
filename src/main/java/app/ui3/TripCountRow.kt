/*
 * Draws one row. A fixed label, "Проездов будет начислено" (trips to be credited), is on the left.
 * The given value and an icon are on the right.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.style.TextStyles
import ru.zennetix.R

@Composable
fun TripCountRow(modifier: Modifier, value: String) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all the width left over once the value and icon are measured.
        // This pushes that group to the end, and a 10 dp gap comes before it.
        Text(
            "Проездов будет начислено",
            modifier = Modifier
                .padding(end = 10.dp)
                .weight(1f),
            style = TextStyles.labelStyle
        )
        // The inner row keeps the value and icon together, with 5 dp between them, both centred
        // vertically.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                value,
                modifier = Modifier
                    .padding(
                        end = 5.dp
                    ),
                style = TextStyles.labelStyle
            )
            Image(
                painterResource(R.drawable.notting),
                contentDescription = null
            )
        }
    }
}
