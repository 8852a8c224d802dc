/*
 * Shows the available bonus count from the shared transfer state inside a box padded by 20 dp,
 * with the available text turned on and a fixed Russian title label.
 */
package app.bonus2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.bonusDetails

class BonusBalanceCard(private val viewModel: TransferUIState) {

    @Composable
    operator fun invoke() {
        Box(Modifier.padding(20.dp)) {
            bonusDetails(
                count = viewModel.available,
                modifier = null,
                showAvailableText = true,
                titleLabel = "Доступно бонусов"
            )
        }
    }
}
