/*
 * Shows a vehicle's header row, made of its brand icon, model name and optional number plate,
 * faded by an animated alpha. Below the row, an alert-coloured notice appears when the vehicle is
 * archived. The alpha is read from a State, so the row recomposes as the animation runs, while the
 * notice sits outside the row and stays fully opaque.
 */
package app.parking.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.common.screenPadding
import app.image.CarImage
import app.parking.screen.VehicleItemUiState.VehicleData
import app.style.AppColors
import app.style.TextStyles
import app.ui3.CarNumberPlate

@Composable
internal fun ArchivedNoticeContent(animatedAlpha: State<Float>, item: VehicleData) {
    Column {
        Row(
            modifier = Modifier.screenPadding(0.dp).alpha(animatedAlpha.value),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CarImage(item.brandIcon, Modifier.size(40.dp))
            BasicText(
                text = item.model,
                modifier = Modifier.weight(1f, true).padding(horizontal = 10.dp),
                style = TextStyles.body
            )
            // No plate is drawn when numberModel is null.
            item.numberModel?.let {
                CarNumberPlate(model = it)
            }
        }
        if (item.archived) {
            BasicText(
                text = "Данная техника находится в архиве",
                modifier = Modifier.screenPadding(0.dp).align(Alignment.CenterHorizontally),
                style = TextStyles.caption.copy(color = AppColors.alert)
            )
        }
    }
}
