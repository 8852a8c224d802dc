package app.action

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.client.showInfo
import app.common.bottomPadding
import app.common.topPadding
import app.style.TextStyles
import l0.t_2

class CarCardContent(val cardState: ServiceSummaryState.SubmitData) : Function3<t_2, Composer, Int, Unit> {

    override fun invoke(scope: t_2, composer: Composer, changed: Int) {
        // Skips only when the mask marks the scope argument unchanged without forcing, and the
        // composer is skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The title is drawn with no top padding and the vehicle info below it with 10 dp
            // bottom padding.
            s0.z_2.b(
                "Автомобиль",
                Modifier.topPadding(0.dp),
                TextStyles.body,
                null,
                0,
                false,
                0,
                0,
                composer,
                390,
                504
            )
            showInfo(
                cardState.vehicle,
                Modifier.bottomPadding(10.dp),
                composer,
                0,
                0
            )
        }
    }
}
