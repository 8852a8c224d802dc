package app.profile

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.deletepin.DeletePinScreen
import app.history.HistoryRoute
import app.pincode.PinCodeScreen
import app.settings.AppSettings
import app.settings.AppSettingsRoute
import app.settings.CreatePinCode
import app.settings.DeletePinCode
import app.settings.EnterPinCode
import feedback.ReportScreen
import ru.zennetix.ui.pincode.update.EnterPinCodeMode
import ui.pincode.create.CreatePinCodeScreen

/**
 * The cabinet's graph (ProfileFragment; the home graph adds the same destinations as `menu.MenuNavGraph`): the profile
 * home, its menu's driveway history, problem report and app settings with the PIN's screens; the router's callbacks
 * open what lies outside the graph.
 */
fun NavGraphBuilder.profileGraph(
    navController: NavHostController,
    onBack: () -> Unit,
    showBonusPage: () -> Unit,
    showParkingParent: () -> Unit,
    showServiceHistory: () -> Unit,
    showInsuranceHistory: () -> Unit,
    showManagers: (Boolean) -> Unit,
    navigateToLogin: () -> Unit,
    navigateToAuthorization: (String) -> Unit,
    navigateToMain: () -> Unit,
) {
    composable<Profile> {
        ProfileScreen(
            onHomeClick = navigateToMain,
            navigateToProfileSettings = {},
            navigateToProfileEditing = {},
            navigateToBack = onBack,
            navigateToAddBonus = showBonusPage,
            navigateToAppSettings = { navController.navigate(AppSettings) },
            navigateToDrivewayHistory = { navController.navigate("profile/driveway") },
            navigateToBonusHistory = showBonusPage,
            navigateToBonusCard = showBonusPage,
            navigateToReport = { navController.navigate("profile/feedback") },
            navigateToAuto = {},
            navigateToMoto = {},
            navigateToVehicle = {},
            navigateToLoginWarning = {},
            navigateToAllEmployees = { showManagers(false) },
            navigateToWorkWith = { showManagers(true) },
        )
    }
    composable("profile/driveway") { HistoryRoute(navigateBack = { navController.popBackStack() }) }
    composable("profile/feedback") { ReportScreen(onBack = { navController.popBackStack() }) }
    composable<AppSettings> {
        AppSettingsRoute(
            onBack = { navController.popBackStack() },
            navigateToPinCodeCreation = { navController.navigate(CreatePinCode) },
            navigateToPinCodeDeletion = { navController.navigate(DeletePinCode) },
            navigateToPinCodeUpdating = { navController.navigate(EnterPinCode(EnterPinCodeMode.NORMAL)) },
            navigateToCreateBiometric = { navController.navigate(EnterPinCode(EnterPinCodeMode.BIOMETRIC)) },
        )
    }
    // The security settings' PIN screens: the current PIN confirms a change, then the new one is set; deleting asks for it.
    composable<EnterPinCode> {
        PinCodeScreen(
            onBackClick = { navController.popBackStack() },
            navigateNext = { mode ->
                if (mode == EnterPinCodeMode.NORMAL) navController.navigate(CreatePinCode) { popUpTo<EnterPinCode> { inclusive = true } }
                else navController.popBackStack()
            },
            onFinish = null,
        )
    }
    composable<CreatePinCode> { CreatePinCodeScreen(onBackClick = { navController.popBackStack() }) }
    composable<DeletePinCode> {
        DeletePinScreen(
            onBackClick = { navController.popBackStack() },
            navigateNext = { navController.popBackStack() },
            onLoginClick = navigateToLogin,
        )
    }
}
