package app.blockpost

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.style.TextStyles

/** The checkpoint info dialog's button face (ParkingInfoDialog): closes the reminder. */
object ParkingInfoButtonContentHolder {
    val content: @Composable RowScope.() -> Unit = { Text("Понятно", style = TextStyles.labelStyle) }
}

/** The pass-charge hint's button face (ParkingHintContent): confirms and closes it. */
object ConfirmButtonContentHolder {
    val content: @Composable RowScope.() -> Unit = { Text("Подтвердить", style = TextStyles.labelStyle) }
}

/** The barrier box's first button face (ParkingBoxContent): the second one opens the barrier. */
object BarrierButtonContentHolder {
    val content: @Composable RowScope.() -> Unit = { Text("Отмена", style = TextStyles.labelStyle) }
}
