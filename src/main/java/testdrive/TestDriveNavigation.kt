package testdrive

import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import testdrive.brand.TestDriveBrandListScreen
import app.catalog.NavigateOnIdAction
import common.animatedComposable
import date.ScreenContent
import app.ui.screens.NavigateWithIdCodeAction
import ui.TestDriveScreen

fun NavGraphBuilder.addTestDriveDestinations(
    navController: NavController,
    onBack: () -> Unit,
    onDone: () -> Unit
) {
    // This is the start destination, so onBack leaves the flow instead of popping.
    animatedComposable<TestDriveBrands> {
        TestDriveBrandListScreen.ListScreen(onBack, remember(navController) { NavigateOnIdAction(navController, 2) })
    }

    animatedComposable<TestDriveModels> {
        TestDriveScreen(navController::popBackStack, remember(navController) { NavigateWithIdCodeAction(navController, 1) })
    }

    animatedComposable<TestDriveDate> {
        // Back here pops only one screen; finishing the date step calls onDone.
        ScreenContent(navController::popBackStack, onDone)
    }
}
