package app.contact

import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.common.joinPair
import app.jallanor.BrandListRoute
import ru.zennetix.ui.service.ServiceAnalyticEvent
import ui.service.LLCService
import ui.service.LLCServiceBrands

/**
 * The company service request and its brand list, as the home graph opens them (`LLCService`): the form
 * opens the list with the brands chosen so far; the list hands the chosen ids back to the form's entry ("brands"),
 * which the form reads when it resumes.
 */
fun NavGraphBuilder.llcServiceGraph(navController: NavController) {
    composable<LLCService> { entry ->
        val viewModel: ServiceForLLCViewModel = viewModel()
        requestScreen(
            navigateBack = { navController.popBackStack() },
            navigateToBrands = { brands ->
                navController.navigate(LLCServiceBrands(brands, analytics = ServiceAnalyticEvent.STO.name.joinPair("LLC")))
            },
            navigateNext = { navController.popBackStack() },
            isNeedReload = { entry.savedStateHandle.remove<String>("brands")?.let(viewModel::reload) },
            viewModel = viewModel,
        )
    }
    composable<LLCServiceBrands> {
        BrandListRoute(
            navigateBack = { navController.popBackStack() },
            navigateNext = { brands ->
                navController.getBackStackEntry<LLCService>().savedStateHandle["brands"] = brands
                navController.popBackStack()
            },
        )
    }
}
