/*
 * Adds the four pages of the bonus top-up flow to a NavGraphBuilder: moves inside the flow go
 * through navController, and exits go through the caller's lambdas. A result on the form or the
 * bank page calls onBonusAdded before pushing AddBonusSuccess, so whatever it pops is gone before
 * the success page lands on top.
 */
package ui.bonus.adding

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.common.animatedComposable
import feedback.ReportScreen as FeedbackScreen
import payment.SuccessPaymentScreen

fun NavGraphBuilder.addDestinations(
    navController: NavController,
    onPaymentBack: () -> Unit,
    onBonusAdded: () -> Unit,
    onDismiss: () -> Unit,
    onSuccess: () -> Unit
) {
    animatedComposable<AddBonus> {
        PaymentScreen(
            onBack = onPaymentBack,
            onPay = { orderNumber, link, outerFlow ->
                navController.navigate(OnlinePayment(link, orderNumber, outerFlow))
            },
            onPaymentResult = { _ ->
                onBonusAdded()
                navController.navigate(AddBonusSuccess)
            },
            onFeedback = { navController.navigate(AddBonusFeedback) },
            onDismiss = onDismiss
        )
    }

    // Bank page, opened with the form's order number, link and outerFlow; its back button returns
    // to the form.
    animatedComposable<OnlinePayment> {
        paymentScreen(
            navigateBack = navController::popBackStack,
            navigateNext = { _ ->
                onBonusAdded()
                navController.navigate(AddBonusSuccess)
            },
            onNavigate = onDismiss,
            navigateToReport = { navController.navigate(AddBonusFeedback) }
        )
    }

    // Back pops the report first, then calls onDismiss, so closing the report leaves the whole
    // flow.
    animatedComposable<AddBonusFeedback> {
        FeedbackScreen(
            onBack = {
                navController.popBackStack()
                onDismiss()
            }
        )
    }

    animatedComposable<AddBonusSuccess> {
        SuccessPaymentScreen(
            navigateBack = navController::popBackStack,
            navigateToMainScreen = onSuccess
        )
    }
}
