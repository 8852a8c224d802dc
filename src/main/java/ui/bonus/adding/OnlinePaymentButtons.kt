/*
 * Provides two composable label slots for row-scoped buttons: one asks for the payment status
 * again and one closes.
 */
package ui.bonus.adding

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import app.style.TextStyles

object OnlinePaymentButtons {

    /**
     * Both labels use the labelEmphasis style recoloured white, placed in a row-based button
     * slot.
     */
    val retryButton: @Composable RowScope.() -> Unit = {
        BasicText(
            text = "Запросить статус ещё раз",
            style = TextStyles.labelEmphasis.copy(color = Color.White)
        )
    }

    /**
     * Each label is stored as a val, so the same lambda instance is handed over wherever it is
     * used as button content.
     */
    val closeButton: @Composable RowScope.() -> Unit = {
        BasicText(
            text = "Закрыть",
            style = TextStyles.labelEmphasis.copy(color = Color.White)
        )
    }
}
