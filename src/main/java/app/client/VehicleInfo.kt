/*
 * Lays out a vehicle on one line: icon, model name, then an optional number badge. The model text
 * is weighted with fill, so it is measured last and takes only the width left over. Long names
 * therefore shrink into that space instead of pushing the icon or badge off the row.
 */
package app.client

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.RemoteImage as IconImage
import app.style.TextStyles

@Composable
@JvmName("showInfo")
fun VehicleInfo(
    model: Vehicle,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        IconImage(model.icon, Modifier.padding(horizontal = 10.dp).size(25.dp))
        BasicText(
            text = model.model, modifier = Modifier.weight(1.0f, true), style = TextStyles.body
        )
        // With no number, the badge and its 10dp start gap are left out entirely.
        model.number?.let {
            VehicleNumberBadge(it, modifier = Modifier.padding(start = 10.dp))
        }
    }
}
