package app.blockpost

import android.net.Uri
import androidx.lifecycle.viewmodel.compose.viewModel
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
        showBarrierScreen(
            onBack,
            viewModel(),
            { blockPostId: String, barrierNumber: Int ->
                navController.navigate("open_barrier_dialog?id=${Uri.encode(blockPostId)}&number=$barrierNumber")
            },
            { backStackEntry.savedStateHandle.remove<Boolean>("refresh") == true },
        )
    }
    // 2 детали шлагбаума
    composable(
        route = BarrierRoute.OpenBarrierRoute.route.path,
        arguments = BarrierRoute.OpenBarrierRoute.arguments,
    ) {
        // Closing the dialog leaves the list a "refresh" flag. The list takes and removes it, so
        // each refresh request is handled only once.
        OpenBarrierDialog({ update: Boolean ->
            navController.previousBackStackEntry?.savedStateHandle?.set("refresh", update)
            navController.popBackStack()
        })
    }
}
