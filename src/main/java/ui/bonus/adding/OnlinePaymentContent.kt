/*
 * Lays out the online payment screen as a full-size box. It holds a web view for the payment model
 * once data is ready, with a loading indicator stacked on top.
 */
package ui.bonus.adding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.style.AppColors
import app.ui3.Indicator
import app.common.screenPadding

@Composable
fun OnlinePaymentContent(
    showPadding: Boolean,
    state: OnlinePaymentUIState,
    onRetry: () -> Unit,
    onClose: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(if (showPadding) Modifier.background(AppColors.background, RectangleShape) else Modifier),
        contentAlignment = Alignment.TopStart
    ) {
        // The web view appears only when showData is set and showPadding is off, so with
        // showPadding just the background and the indicator remain.
        if (state.showData && !showPadding) {
            paymentWebView(state.model, onClose, onRetry, Modifier.fillMaxSize().screenPadding())
        }
        // It is drawn after the web view, so inside the Box it stacks above it.
        Indicator(state.loading)
    }
}
