/*
 * Registers one composable destination for the survey page route and renders every back-stack
 * entry of that route through a single SurveyNavDestination. That destination holds the survey's
 * callbacks and the shared page indicator state.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.survey.ScreenRoutes
import app.ui3.PageIndicatorState

/** SurveyRootComponent's graph: one destination, a question's page (survey-page/{id}?page={page}). */
class NavHostComponent(
    private val navController: NavHostController,
    private val surveyId: String,
    private val onDismissRequest: () -> Unit,
    private val rootNavigation: androidx.navigation.NavController,
    private val pageState: MutableState<PageIndicatorState>,
    private val onNextRequestAction: () -> Unit,
    private val onCallPhoneRequestAction: () -> Unit,
    private val navigateToStartAction: () -> Unit,
) : (NavGraphBuilder) -> Unit {
    /**
     * Runs once each time the graph is built, not once per page visited.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // Built outside the composable lambda, so every page entry of this graph shares these
        // callbacks and the same pageState.
        val destination = SurveyNavDestination(navController, surveyId, onDismissRequest, rootNavigation,
            onNextRequestAction, onCallPhoneRequestAction, navigateToStartAction, pageState)
        // When an argument is missing, "id" falls back to this survey's id and "page" to 0, so a
        // bare route opens the current survey's first question.
        builder.composable(ScreenRoutes.surveyPageRoute, arguments = listOf(
            navArgument("id") { type = NavType.StringType; defaultValue = surveyId },
            navArgument("page") { type = NavType.IntType; defaultValue = 0 },
        )) { entry -> with(destination) { invoke(entry) } }
    }
}
