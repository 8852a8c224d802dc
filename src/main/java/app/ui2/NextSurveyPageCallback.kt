package app.ui2

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.survey.ScreenRoutes
import app.ui3.PageIndicatorState

/**
 * The survey page's «Следующий» (SurveyNavDestination hands it to SurveyPageScreen as navigateNext): the next
 * question's page of the survey, or, after the last one, onDismissRequest.
 */
class NextSurveyPageCallback(
    private val backStackEntry: NavBackStackEntry,
    private val pageState: MutableState<PageIndicatorState>,
    private val navController: NavController,
    private val id: String,
    private val onDismissRequest: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val next = backStackEntry.pageIndex() + 1
        if (next < pageState.value.total) {
            navController.navigate(ScreenRoutes.surveyPageRoute.replace("{id}", id).replace("{page}", next.toString()))
        } else {
            onDismissRequest()
        }
    }
}
