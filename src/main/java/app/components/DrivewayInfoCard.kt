package app.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.TextStyles
import app.ui3.BorderedBox
import app.ui3.DrivewayInfoModel
import app.ui3.TripCountRow

/** The client's pass balance: perpetual passes and day passes; it appears once the page has loaded ([animation]). */
@Composable
fun DrivewayInfoCard(drivewayInfo: DrivewayInfoModel, animation: Boolean, modifier: Modifier) {
    AnimatedVisibility(visible = animation, modifier = modifier) {
        BorderedBox {
            Column(Modifier.padding(20.dp)) {
                BasicText("Бессрочные проезды", style = TextStyles.body)
                TripCountRow(Modifier.padding(bottom = 10.dp), drivewayInfo.perpetualPass)
                BasicText("Проезды на день", style = TextStyles.body)
                TripCountRow(Modifier, drivewayInfo.dayPass)
            }
        }
    }
}
