package app.action

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.client.VehicleInfo
import app.common.bottomPadding
import app.common.topPadding
import app.style.TextStyles

/** The vehicle card of the submit step: a title with no top padding, the vehicle below it. */
@Composable
fun CarCardContent(cardState: ParkingSubmitState.SubmitData) {
    BasicText("Автомобиль", Modifier.topPadding(0.dp), TextStyles.body)
    VehicleInfo(cardState.vehicle, Modifier.bottomPadding(10.dp))
}
