/*
 * Registers two typed destinations in a navigation graph: the list, keyed by NewsList, and one
 * item, keyed by NewsItem. A tap on a list entry navigates to NewsItem with that entry's id. Both
 * screens share the caller's onBack callback. Every transition slot uses the same animated set.
 */
@file:JvmName("NewsNavGraph")

package app.news

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.news.item.NewsScreen as NewsItemScreen
import news.NewsScreen
import ui.bonus.adding.animatedEnterTransition
import ui.bonus.adding.animatedExitTransition
import ui.bonus.adding.animatedPopEnterTransition
import ui.bonus.adding.animatedPopExitTransition

fun NavGraphBuilder.addNewsDestinations(
    navController: NavController,
    onBack: () -> Unit,
) {
    // With a serializable class as its type, NewsList's fields become the destination's route
    // arguments.
    composable<NewsList>(
        enterTransition = animatedEnterTransition,
        exitTransition = animatedExitTransition,
        popEnterTransition = animatedPopEnterTransition,
        popExitTransition = animatedPopExitTransition,
    ) {
        // The value the list hands back becomes the NewsItem id, so navigate pushes the item
        // screen above the list.
        NewsScreen(
            navigateToNews = {
                navController.navigate(
                    NewsItem(it),
                )
            },
            onBack = onBack,
        )
    }
    composable<NewsItem>(
        enterTransition = animatedEnterTransition,
        exitTransition = animatedExitTransition,
        popEnterTransition = animatedPopEnterTransition,
        popExitTransition = animatedPopExitTransition,
    ) {
        // The item screen receives the same onBack as the list, so back acts the same on both
        // screens.
        NewsItemScreen(
            onBack = onBack,
        )
    }
}
