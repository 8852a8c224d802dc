/*
 * Renders a bordered card for a FuelVehicle, with content stacked top to bottom. A header row
 * holds a colored status badge and the vehicle id. A second row holds two fixed text lines beside
 * the number plate. Below that come the optional footer and, when employees exist, a divider and
 * one PlateSection per employee. The content becomes clickable only when onPressed is supplied.
 */
package app.vehicle.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.clickableRipple
import app.common.defaultPadding
import app.common.topPadding
import app.fuel.FuelVehicle
import app.ui.Separator
import app.style.AppColors
import app.style.TextStyles
import app.ui3.BorderedBox
import app.ui3.CarNumberPlate
import app.ui3.Corners
import app.ui3.PlateSection

@Composable
fun VehicleCard(
    vehicle: FuelVehicle,
    modifier: Modifier,
    onPressed: (() -> Unit)?,
    footer: (@Composable () -> Unit)?,
) {

    BorderedBox(
        modifier = modifier,
    ) {
        // With a null onPressed the plain Modifier is kept, so there is no click handling or
        // ripple. The modifier goes on the inner Column, so only the content inside the border
        // reacts to taps.
        val cardModifier = if (onPressed != null) {
            Modifier
                .clickableRipple(onClick = onPressed)
        } else {
            Modifier
        }
        Column(
            modifier = cardModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .topPadding(0.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Padding before background is an outer gap, and padding after it is space inside
                // the colored badge. This gives 10dp of color either side of the title, 8dp above,
                // 9dp below, then 10dp of clear space before the id.
                BasicText(
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .background(vehicle.status.color, Corners.badge)
                        .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 9.dp),
                    text = "${vehicle.status.title}",
                    style = TextStyles.labelStyle.copy(color = Color.White, fontSize = 12.sp)
                )
                BasicText(text = vehicle.id, style = TextStyles.body)
            }
            Row(
                modifier = Modifier
                    .topPadding(0.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight with fill=true gives this column all the width the plate leaves over.
                // Long text then wraps instead of pushing the plate out of the row.
                Column(modifier = Modifier.weight(1f, true)) {
                    BasicText(text = "Jeep Grand Cherokee", style = TextStyles.body)
                    BasicText(
                        text = "Z94C241BBMR238115",
                        modifier = Modifier.padding(top = 4.dp),
                        style = TextStyles.labelStyle
                    )
                }
                CarNumberPlate(
                    modifier = Modifier
                        .padding(start = 10.dp),
                    model = vehicle.number,
                )
            }
            // The footer sits between the plate row and the employee section and takes no space
            // when null.
            footer?.let { it() }
            // An empty employee list shows neither the divider nor any sections.
            if (vehicle.employees.isNotEmpty()) {
                // thin divider line above the employee list
                Separator(
                    Modifier
                        .padding(horizontal = 20.dp, vertical = 20.dp)
                        .height(1.dp)
                        .background(AppColors.divider)
                        .fillMaxWidth()
                )
                // Sections are drawn in list order, each filling the card width.
                for (e in vehicle.employees) {
                    PlateSection(
                        modifier = Modifier.fillMaxWidth().defaultPadding(0.dp), e
                    )
                }
            }


        }

    }
}
