package ui.bonus.adding

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.common.animatedComposable
import ui.feedback.FeedbackScreen
import ui.payment.success.SuccessPaymentScreen

/**
 * Registers the four bonus destinations; exit behaviour comes from the caller, so the graph can be
 * placed in other hosts.
 */
fun NavGraphBuilder.addDestinations(
    navController: NavController,
    onPaymentBack: () -> Unit,
    onBonusAdded: () -> Unit,
    onDismiss: () -> Unit,
    onSuccess: () -> Unit
) {
    // The payment result value is ignored; onBonusAdded runs before AddBonusSuccess is pushed.
    animatedComposable<AddBonus> {
        PaymentScreen(
            onBack = onPaymentBack,
            onPay = { paymentUrl, successUrl, failUrl ->
                navController.navigate(OnlinePayment(paymentUrl, successUrl, failUrl))
            },
            onPaymentResult = { _ ->
                onBonusAdded()
                navController.navigate(AddBonusSuccess)
            },
            onFeedback = { navController.navigate(AddBonusFeedback) },
            onDismiss = onDismiss
        )
    }

    // Web payment reports results the same way as the form, so both paths end on AddBonusSuccess.
    animatedComposable<OnlinePayment> {
        PaymentWebView(
            onBack = navController::popBackStack,
            onPaymentResult = { _ ->
                onBonusAdded()
                navController.navigate(AddBonusSuccess)
            },
            onDismiss = onDismiss,
            onFeedback = { navController.navigate(AddBonusFeedback) }
        )
    }

    // Closing pops feedback first, then hands the rest of the exit to the caller.
    animatedComposable<AddBonusFeedback> {
        FeedbackScreen(
            onClose = {
                navController.popBackStack()
                onDismiss()
            }
        )
    }

    // Back stays inside the graph; close passes control to the caller.
    animatedComposable<AddBonusSuccess> {
        SuccessPaymentScreen(
            onBack = navController::popBackStack,
            onClose = onSuccess
        )
    }
}
