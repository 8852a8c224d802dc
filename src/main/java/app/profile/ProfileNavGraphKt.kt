/*
 * Registers the profile area's destinations into a navigation graph and wires each screen's
 * callbacks to the shared NavController or to callbacks supplied by the caller. Typed routes use
 * the four shared screen transitions. String routes go through animatedComposable or dialog. Two
 * further builders, addProfileSettingsDestinations and addDestinations, add their own destinations
 * to the same graph. Action objects built inside a destination are wrapped in remember, so they
 * persist across recompositions and are rebuilt only when their key changes.
 */
package app.profile

import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import app.settings.EnterPinCodeRoute
import app.settings.PinCodeBackRoute
import app.settings.PinCodeModeRoute
import ui.splash.SplashScreenRoute
import ui.bonus.adding.NavigateActionLambda
import bonus.addDestinations
import app.catalog3.NavigateLambda
import app.nav.destination.PopBackStackLambda
import app.domain.BoundThunk
import feedback.ReportScreen
import app.ui.handlers.ActionLambda
import history.HistoryRoute
import app.insurance.StartupAction
import ui.main.NavigateMainLambda
import app.onboarding.ProfilePrompt
import parking.ParkingScreenLambda
import app.settings.CreatePinCode
import app.settings.DeletePinCode
import app.settings.EnterPinCode
import pincode.PinCodeMode
import app.ui.screens.NavigateToFilterAction
import settings.addProfileSettingsDestinations
import ui.splash.NavigateAction
import transitions.animatedComposable
import transitions.screenEnterTransition
import transitions.screenExitTransition
import transitions.screenPopEnterTransition
import transitions.screenPopExitTransition

/**
 * Extension on NavGraphBuilder, so it must run inside a graph-building block such as a NavHost
 * builder. Each destination below is registered once per build of the graph.
 */
fun NavGraphBuilder.registerProfileRoutes(
    navController: NavController,
    onNavigateHome: () -> Unit,
    onSubscribeSuccessGoDriveway: () -> Unit,
    onSubscribeSuccessGoWarning: () -> Unit,
    onSubscribeSuccessGoFeedback: () -> Unit,
    onSubscribeSuccessGoMain: () -> Unit,
    onFavoritesToggled: (Boolean) -> Unit,
    onPopBackStack: () -> Unit,
    onPinCodeApplied: (String) -> Unit,
    onNavigateToAddBonus: () -> Unit
) {
    // Typed destination keyed by the SubscribeBnplPlan class. The same four transition values are
    // reused by every typed destination in this function, so changing them here affects only this
    // entry.
    composable<SubscribeBnplPlan>(
        enterTransition = screenEnterTransition,
        exitTransition = screenExitTransition,
        popEnterTransition = screenPopEnterTransition,
        popExitTransition = screenPopExitTransition
    ) {
        // Keyed on navController, so SubscribeBnplPlanCall receives the same instance on every
        // recomposition until the controller itself changes. The integer arguments in this block
        // are passed through unchanged to each action's constructor.
        val wrappedHome = remember(navController) {
            PopBackStackLambda(
                navController,
                2
            )
        }
        val reviewRequester = remember(navController) {
            NavigateMainLambda(
                navController,
                3
            )
        }
        val counterActionLambda = remember(navController) {
            NavigateLambda(
                navController,
                4
            )
        }
        val saveButtonLambda = remember(navController) {
            NavigateAction(
                navController,
                1
            )
        }
        val policyTextLambda = remember(navController) {
            StartupAction(
                navController,
                4
            )
        }
        val removeButtonLambda = remember(navController) {
            NavigateActionLambda(
                navController,
                1
            )
        }
        val loadingContent = remember(navController) {
            NavigateToFilterAction(
                navController,
                1
            )
        }
        val onActionContent = remember(navController) {
            ParkingScreenLambda(
                navController,
                1
            )
        }
        // Both this value and the next wrap the same onFavoritesToggled callback. They are keyed
        // on it, so a new callback passed by the caller produces new wrappers.
        val header = remember(onFavoritesToggled) {
            BoundThunk(onFavoritesToggled)
        }
        val emptyLambda = remember(onFavoritesToggled) {
            ActionLambda(onFavoritesToggled)
        }
        // Arguments are positional, so their order must match the parameter order of
        // SubscribeBnplPlanCall exactly. Reordering the values above without changing this call
        // would silently swap the handlers. The final argument is passed as null.
        SubscribeBnplPlanCall(
            onNavigateHome,
            wrappedHome,
            reviewRequester,
            onSubscribeSuccessGoDriveway,
            counterActionLambda,
            saveButtonLambda,
            policyTextLambda,
            onSubscribeSuccessGoWarning,
            onSubscribeSuccessGoFeedback,
            removeButtonLambda,
            onSubscribeSuccessGoMain,
            onPopBackStack,
            loadingContent,
            onActionContent,
            header,
            emptyLambda,
            null
        )
    }

    // The settings destinations join this graph, and their onPinCodeApplied pops one entry off the
    // navController back stack.
    addProfileSettingsDestinations(
        navController = navController,
        onPinCodeApplied = { navController.popBackStack() },
        onNavigateBack = onPinCodeApplied,
        onNavigateToAddBonus = onPopBackStack
    )

    // String route registered through animatedComposable rather than through explicit transition
    // parameters. Back from the history screen pops the back stack.
    animatedComposable("profile/driveway") {
        HistoryRoute(
            navController::popBackStack,
            null
        )
    }

    // EnterPinCodeRoute gets both a pop reference for back and the controller itself for any other
    // navigation it performs.
    composable<EnterPinCode>(
        enterTransition = screenEnterTransition,
        exitTransition = screenExitTransition,
        popEnterTransition = screenPopEnterTransition,
        popExitTransition = screenPopExitTransition
    ) {
        EnterPinCodeRoute(
            onBack = navController::popBackStack,
            navController = navController
        )
    }

    composable<CreatePinCode>(
        enterTransition = screenEnterTransition,
        exitTransition = screenExitTransition,
        popEnterTransition = screenPopEnterTransition,
        popExitTransition = screenPopExitTransition
    ) {
        // The CreatePinCode destination renders SplashScreenRoute, and applying pops back to the
        // previous entry.
        SplashScreenRoute(
            onApplied = {
                navController.popBackStack()
            }
        )
    }

    composable<DeletePinCode>(
        enterTransition = screenEnterTransition,
        exitTransition = screenExitTransition,
        popEnterTransition = screenPopEnterTransition,
        popExitTransition = screenPopExitTransition
    ) {
        // Applying pops through the controller, while back is delegated to the caller's
        // onPopBackStack. PinCodeMode below follows the same split.
        PinCodeBackRoute(
            onApplied = navController::popBackStack,
            onBack = onPopBackStack
        )
    }

    composable<PinCodeMode>(
        enterTransition = screenEnterTransition,
        exitTransition = screenExitTransition,
        popEnterTransition = screenPopEnterTransition,
        popExitTransition = screenPopExitTransition
    ) {
        PinCodeModeRoute(
            onApplied = navController::popBackStack,
            onBack = onPopBackStack
        )
    }

    // Registered as a dialog destination, so it is shown in a dialog window over the current entry
    // and takes no screen transitions.
    dialog("profile/warning") {
        ProfilePrompt(
            onDismiss = navController::popBackStack,
            onNavigate = remember(navController) {
                // remember is available here because this lambda is composable. The action is
                // keyed on navController like the actions in SubscribeBnplPlan.
                WarningNavigateAction(navController, 0)
            }
        )
    }

    animatedComposable("profile/feedback") {
        ReportScreen(
            navController::popBackStack,
            null
        )
    }

    // Unlike the settings builder, addDestinations receives the graph builder as an explicit
    // argument. BonusNavigateAction is built here outside any composable, so it is created once
    // per graph build. navigateTo forwards any route string straight to navController.navigate.
    addDestinations(
        navGraphBuilder = this,
        navController = navController,
        onBack = navController::popBackStack,
        navigateTo = { route ->
            navController.navigate(route)
        },
        onNavigate = BonusNavigateAction(navController, 0),
        navigateToAddBonus = onNavigateToAddBonus
    )
}
