/*
 * Shows the survey's question pages in a nested navigation graph, under a title and a sliding page
 * indicator. An effect watches the child controller's back stack. For each entry that becomes
 * current, it rewrites the title and pageState from that entry's "page" argument. The indicator
 * and the graph builder get the same pageState object.
 */
package app.ui2

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.survey.ScreenRoutes
import app.dialog.showTitle as TitleText
import app.ui3.PageIndicatorState
import app.ui3.drawSlidingIndicator as SlidingPageIndicator

@Suppress("FunctionName")
@Composable

fun SurveyRootComponent(
    id: String,
    total: Int,
    rootNavigation: NavController,
    onDismiss: () -> Unit,
    onNextRequest: () -> Unit,
    onCallPhoneRequest: () -> Unit,
    navigateToStart: () -> Unit
) {
    // The title starts at the first question until the start entry's emission replaces it.
    val title = remember { mutableStateOf("Вопрос 1") }

    val navController = rememberNavController()
    // The state is remembered without a key, so total is read once and later changes to total are
    // ignored.
    val pageState = remember {
        mutableStateOf(PageIndicatorState(0, 0, total))
    }
    // The key is the remembered controller, so collection starts once and does not restart on
    // recomposition.
    LaunchedEffect(key1 = navController) {
        navController.currentBackStackEntryFlow.collect { backStackEntry: NavBackStackEntry ->
            val state = pageState.value
            // the page shown so far moves into the second slot
            pageState.value = PageIndicatorState(
                backStackEntry.pageIndex(), state.current, state.total
            )
            // Page indices are zero-based, so an entry with page = 2 gives the title Вопрос 3.
            title.value  = "Вопрос ${backStackEntry.pageIndex() + 1}"
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleText("${title.value}")

        SlidingPageIndicator(
            state = pageState,
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 10.dp),
            animationSpec = tween(500),
        )

        NavHost(
            navController = navController,
            startDestination = ScreenRoutes.surveyPageRoute,
            modifier = Modifier.fillMaxSize(),
            builder = NavHostComponent(
                navController = navController,
                surveyId = id,
                onDismissRequest = onDismiss,
                rootNavigation = rootNavigation,
                pageState = pageState,
                onNextRequestAction = onNextRequest,
                onCallPhoneRequestAction = onCallPhoneRequest,
                navigateToStartAction = navigateToStart
            )
        )
    }
}

/**
 * Missing arguments give 0, so the start destination counts as the first page.
 */
fun NavBackStackEntry.pageIndex(): Int = arguments?.getInt("page") ?: 0
