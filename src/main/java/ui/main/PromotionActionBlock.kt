/*
 * Shows the repeat button, driven by the promotion's active flag, only when hasRepeat is set;
 * otherwise it draws nothing.
 */
package ui.main

import androidx.compose.runtime.Composable
import app.ui3.RepeatButton

class PromotionActionBlock(
    private val promotion: MenuEvent,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        if (promotion.hasRepeat) {
            RepeatButton(promotion.active, onClick)
        }
    }
}
