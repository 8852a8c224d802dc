package app.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.ui3.PageIndicatorState

class SurveyNavDestination(
    private val navController: NavHostController,
    private val surveyId: String,
    private val onDismissRequest: () -> Unit,
    private val rootNavigation: NavController,
    private val onNextRequestAction: () -> Unit,
    private val onCallPhoneRequestAction: () -> Unit,
    private val navigateToStartAction: () -> Unit,
    private val pageState: MutableState<PageIndicatorState>
) {

    /**
     * Every entry routed here renders SurveyPageScreen. NextSurveyPageCallback gets this entry, the
     * shared pageState and the child controller; back goes to the previous page, or from the first
     * one leaves the questions.
     */
    @Composable
    operator fun  AnimatedContentScope.invoke(
        backStackEntry2: NavBackStackEntry
    ) = SurveyPageScreen(
        navigateNext = NextSurveyPageCallback(
            backStackEntry = backStackEntry2,
            pageState = pageState,
            navController = navController,
            id = surveyId,
            onDismissRequest = onNextRequestAction
        ),
        navigateBack = {
            if (navController.previousBackStackEntry != null) navController.popBackStack() else onDismissRequest()
        },
        onDismiss = onDismissRequest,
        onCallPhoneRequest = onCallPhoneRequestAction,
        navigateToStart = navigateToStartAction
    )
}
