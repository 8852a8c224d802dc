/*
 * Card body for the parking section. It shows a heading, then the packaging icon beside the
 * parking name, then a 1 dp divider, then the parking-card icon beside the period title and
 * description. All text comes from details.parking and is read on each composition.
 */
package app.contract.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.common.bottomPadding
import app.common.topPadding
import app.contract.ui.EmployeeParkingPlaceUIState.Data as ParkingPlaceData
import app.style.AppColors
import app.style.TextStyles
import app.ui3.LabeledIcon
import ru.zennetix.R

class PackagingContent(private val details: ParkingPlaceData) :
    @Composable ((ColumnScope) -> Unit) {
    @Composable
    override fun invoke(p1: ColumnScope) {
        run {
            // Modifier is the empty starting chain, so each child builds its own chain and padding
            // set on one child never carries over to the next.
            val modifier = Modifier
            BasicText("Парковка", modifier = modifier.topPadding(0.dp), style = TextStyles.body)
            // Box stacks its children at the same origin, centered vertically at the start edge.
            // The text therefore needs its 25 dp start padding to clear the icon.
            Box(
                modifier = modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                LabeledIcon(icon = R.drawable.ic_packaging)
                BasicText(
                    details.parking.parking,
                    modifier = modifier.padding(start = 25.dp),
                    style = TextStyles.labelStyle
                )
            }
            // Padding is applied before the background, so the gray line is inset by 20 dp on each
            // side. It spans the full width minus 40 dp.
            Spacer(
                modifier
                    .padding(horizontal = 20.dp)
                    .height(1.dp)
                    .background(AppColors.border, RectangleShape)
                    .fillMaxWidth()
            )
            // This Box has no alignment set, so the icon and the column both start at the top-left
            // corner.
            Box(
                modifier = modifier.bottomPadding(10.dp)
            ) {
                // The icon height is fixed at 15 dp, and FillHeight scales the drawable to that
                // height.
                LabeledIcon(
                    icon = R.drawable.ic_parking_card,
                    modifier = modifier.height(15.dp),
                    contentScale = ContentScale.FillHeight
                )
                Column(modifier = modifier.padding(start = 25.dp)) {
                    BasicText(details.parking.periodTitle, style = TextStyles.labelStyle)
                    // The description uses normal weight and sits 5 dp below, which sets it apart
                    // from the title above.
                    BasicText(
                        text = details.parking.periodDescription,
                        modifier = modifier.padding(top = 5.dp),
                        style = TextStyles.labelStyle.copy(fontWeight = FontWeight.Normal)
                    )
                }
            }
        }
    }

}
