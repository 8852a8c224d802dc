package app.ui.parking

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.client.Vehicle
import app.client.VehicleInfo
import app.common.bottomPadding
import app.common.topPadding
import app.style.TextStyles

// Card content showing the vehicle
fun carTypeCardLambda(carType: Vehicle): @Composable ColumnScope.() -> Unit = {
    BasicText(text = "Автомобиль", modifier = Modifier.topPadding(0f), style = TextStyles.body)

    val modifier = Modifier
        .bottomPadding(10f)
    VehicleInfo(carType, modifier)
}
