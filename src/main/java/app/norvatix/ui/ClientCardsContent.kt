/*
 * Renders one parking search result as a full-width tappable card: the client card on top, then,
 * if the item has vehicles, a separator and each vehicle's info with thin dividers between them.
 * Tapping anywhere in the card calls onRetry.
 */
package app.norvatix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.client.showClientCard
import app.client.VehicleInfo
import app.style.AppColors
import app.common.clickableRipple

/**
 * Declared on ColumnScope, so it can only be placed inside a Column; the item supplies both the
 * client and its vehicle list.
 */
@Composable
fun ColumnScope.ClientCardsContent(
    item: ParkingItem,
    onRetry: () -> Unit
) {
    // clickableRipple comes before padding, so the ripple and touch area also cover the padded
    // region.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickableRipple(onClick = onRetry)
            .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        showClientCard(item.client, Modifier, false)
        // With no vehicles the separator is skipped, and only a 5 dp spacer closes the card.
        if (item.vehicles.isNotEmpty()) {
            // Separator between the client card and the vehicle list
            Spacer(
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 5.dp)
                    .fillMaxWidth()
                    .background(AppColors.cardSeparator, RectangleShape)
                    .height(1.dp)
            )
            item.vehicles.forEachIndexed { i, vehicle ->
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    VehicleInfo(
                        vehicle,
                        modifier = Modifier.padding(vertical = 5.dp)
                    )
                    // Dividers go only between vehicles: with three vehicles, indexes 0 and 1 get
                    // one and index 2 does not.
                    if (i < item.vehicles.size - 1) {
                        Spacer(
                            modifier = Modifier
                                .height(1.dp)
                                .fillMaxWidth()
                                .background(AppColors.vehicleDivider, RectangleShape)
                        )
                    }
                }
            }
        } else {
            Spacer(modifier = Modifier.height(5.dp))
        }
    }
}
