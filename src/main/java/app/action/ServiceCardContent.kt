package app.action

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.client.showClientCard
import l0.t_2

class ServiceCardContent(private val cardState: ServiceSummaryState.SubmitData) : Function3<t_2, Composer, Int, Unit> {

    override fun invoke(scope: t_2, composer: Composer, changed: Int) {
        // Drawing is skipped only when the changed mask has 0x10 set and bit 0 clear, and the
        // composer allows skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            showClientCard(cardState.client, Modifier.padding(20.dp), false, composer, 48, 4)
        }
    }
}
