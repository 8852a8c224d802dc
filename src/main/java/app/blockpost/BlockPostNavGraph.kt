package app.blockpost

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.common.animatedComposable

/**
 * Добавляет экраны списка шлагбаумов и деталей шлагбаума.
 */
fun NavGraphBuilder.addBlockPostDestination(
    navController: NavController,
    onBack: () -> Unit,
) {
    // 1 список шлагбаумов
    animatedComposable("block_post_list") { backStackEntry ->
        BarrierScreen(
            onBack,
            null,
            { blockPostId: String, barrierNumber: Int ->
                navController.navigate(BarrierDetailsRoute.createRoute(blockPostId, barrierNumber))
            },
            { backStackEntry.savedStateHandle.remove<Boolean>("refresh") == true },
        )
    }
    // 2 детали шлагбаума
    composable(
        route = BarrierDetailsRoute.destination.route,
        arguments = BarrierDetailsRoute.arguments,
    ) {
        // The details screen navigates by a ready route string. The list takes and removes its
        // "refresh" flag, so each refresh request is handled only once.
        BarrierDetailsScreen(
            { route: String -> navController.navigate(route) },
            null,
        )
    }
}
