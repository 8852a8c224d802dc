/*
 * Stateless Compose pieces that a test-drive booking card lays out. Each takes its modifier and
 * data from the caller and reports taps only through the lambdas it is given. DealerMap reads the
 * dealer's properties from UpcomingTestDriveUIState, and SellerInfo reads an EmployeeModel's icon,
 * name and optional job.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.testdrive.upcoming.UpcomingTestDriveUIState
import app.style.AppColors
import app.style.TextStyles
import app.ui3.EmployeeModel
import app.ui3.PolygonMap
import coil.compose.AsyncImage

/** The test-drive booking card's pieces: the action buttons' row, the seller, the dealer's map, the error cover. */

@Composable
fun ButtonRow(modifier: Modifier, content: @Composable RowScope.() -> Unit) =
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(10.dp), content = content)

@Composable
fun SellerInfo(modifier: Modifier, seller: EmployeeModel) = Row(modifier, verticalAlignment = Alignment.CenterVertically) {
    // Clipping comes before background, so the backing colour fills only the circle and shows
    // until the image loads.
    AsyncImage(seller.icon, null, Modifier.size(60.dp).clip(CircleShape).background(AppColors.background))
    androidx.compose.foundation.layout.Column(Modifier.padding(start = 15.dp)) {
        BasicText(seller.name, style = TextStyles.body)
        // With no job, only the name line is shown.
        seller.job?.let { BasicText(it, style = TextStyles.caption) }
    }
}

@Composable
fun DealerMap(modifier: Modifier, dealer: UpcomingTestDriveUIState.DealerInfo?, title: String?) = Box(modifier) {
    // With a null dealer no map is drawn, but the title still is; the map fills the box, marks the
    // dealer's location and ignores gestures.
    if (dealer != null) PolygonMap(Modifier.matchParentSize(), dealer.properties, placemarkPoint = dealer.properties.location, gesturesEnabled = false)
    // Drawn after the map, so it lies on top in the top-left corner on a white backing.
    title?.let { BasicText(it, Modifier.align(Alignment.TopStart).background(Color.White).padding(10.dp), style = TextStyles.body) }
}

@Composable
fun DealerActionButton(modifier: Modifier, onClick: () -> Unit) = Button(
    onClick = onClick,
    modifier = modifier.padding(20.dp),
    colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary),
) { Text("Построить маршрут") }

/**
 * Covers the whole area in white and centres one button whose tap calls onDismiss.
 */
@Composable
fun ErrorOverlay(modifier: Modifier, onDismiss: () -> Unit) = Box(modifier.background(Color.White), contentAlignment = Alignment.Center) {
    Button(onClick = onDismiss, colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary)) { Text("Назад") }
}
