/*
 * Registers the three test drive screens in order: brand list, models, then date. Each screen
 * moves forward by navigating to a new route object and back by popping the stack. onBack leaves
 * from the first screen and onDone finishes from the last.
 */
package testdrive

import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import testdrive.brand.TestDriveBrandList
import app.common.animatedComposable
import app.testdrive.ScreenContent
import app.news.ui.TestDriveScreen

fun NavGraphBuilder.addTestDriveDestinations(
    navController: NavController,
    onBack: () -> Unit,
    onDone: () -> Unit
) {
    animatedComposable<TestDriveBrands> {
        TestDriveBrandList(onBack, remember(navController) { { brand -> navController.navigate(TestDriveModels(brand)) } })
    }

    animatedComposable<TestDriveModels> {
        TestDriveScreen({ navController.popBackStack() }, remember(navController) { { brand, model, vin -> navController.navigate(TestDriveDate(brand, model, vin)) } })
    }

    animatedComposable<TestDriveDate> {
        ScreenContent({ navController.popBackStack() }, onDone)
    }
}
