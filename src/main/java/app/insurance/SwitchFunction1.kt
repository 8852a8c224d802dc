/*
 * Builds SurveyFragment's composable graph, the only kind it accepts. It has three routes that all
 * share the id argument, which defaults to the fragment's model value. The questions route also
 * takes a total. Each route's content is rendered by its route class with the fragment and the nav
 * controller.
 */
package app.insurance

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.survey.EndRoute
import app.survey.ScreenRoutes
import app.survey.StartRoute
import app.survey.SurveyFragment
import app.survey.SurveyRoute

/**
 * A graph builder picked by kind; SurveyFragment's is kind 3: the survey's start (greetings), its questions
 * (survey/{id}?total=) and its reward (end/{id}), each with the survey's id.
 */
class SwitchFunction1(private val kind: Int, private val first: Any, private val second: Any) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // Any kind other than 3 throws IllegalStateException with the kind in the message.
        check(kind == 3) { "graph $kind" }
        // Both constructor arguments are cast, so other types fail here with ClassCastException.
        val fragment = first as SurveyFragment
        val navController = second as NavHostController
        // One argument definition is reused by all three routes, with its default read once when
        // the graph is built.
        val id = navArgument("id") { type = NavType.StringType; defaultValue = fragment.lazyModel.value }
        builder.composable(ScreenRoutes.startRoute, arguments = listOf(id)) { StartRoute(fragment, navController).render(this, it) }
        // Total defaults to 1 when the route leaves it out.
        builder.composable(ScreenRoutes.surveyRoute, arguments = listOf(id, navArgument("total") { type = NavType.IntType; defaultValue = 1 })) {
            SurveyRoute(fragment, navController).render(this, it)
        }
        builder.composable(ScreenRoutes.endRoute, arguments = listOf(id)) { EndRoute(fragment, navController).render(this, it) }
    }
}
