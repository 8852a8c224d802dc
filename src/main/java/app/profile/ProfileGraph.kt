package app.profile

import app.vehicle.list.VehicleList
import ru.zennetix.ui.car.CarListFilter
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import app.history.HistoryRoute
import app.address.EditAddressDialog
import app.editemail.EditEmailDialog
import app.profile.settings.EditProfile
import app.profile.settings.EditProfileAddress
import app.profile2.EditProfileScreen
import app.profile.settings.EditProfileEmail
import app.profile.settings.ProfileSettings
import app.profile.settings.ProfileSettingsScreen
import app.settings.AppSettings
import app.settings.AppSettingsRoute
import app.settings.CreatePinCode
import app.settings.DeletePinCode
import app.settings.EnterPinCode
import app.settings.pinCodeBackRoute
import app.settings.pinCodeModeRoute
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
    showBonusAdding: () -> Unit,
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
            navigateToProfileSettings = { navController.navigate(ProfileSettings()) },
            navigateToProfileEditing = { navController.navigate(ProfileSettings(navigateToEditing = true)) },
            navigateToBack = onBack,
            navigateToAddBonus = showBonusAdding,
            navigateToAppSettings = { navController.navigate(AppSettings) },
            navigateToDrivewayHistory = { navController.navigate("profile/driveway") },
            navigateToBonusHistory = showBonusPage,
            navigateToBonusCard = showBonusPage,
            navigateToReport = { navController.navigate("profile/feedback") },
            navigateToAuto = { navController.navigate(VehicleList()) },
            navigateToMoto = { navController.navigate(VehicleList(filter = CarListFilter.MOTO)) },
            navigateToVehicle = {},
            navigateToLoginWarning = {},
            navigateToAllEmployees = { showManagers(false) },
            navigateToWorkWith = { showManagers(true) },
            navigateToLogin = navigateToLogin,
            navigateToServiceHistory = showServiceHistory,
            navigateToInsuranceHistory = showInsuranceHistory,
            navigateToParking = showParkingParent,
        )
    }
    profileSettingsGraph(navController, { navController.popBackStack() }, navigateToAuthorization, navigateToLogin)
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
    composable<EnterPinCode>(content = pinCodeModeRoute(navController, navigateToLogin))
    composable<CreatePinCode> { CreatePinCodeScreen(onBackClick = { navController.popBackStack() }) }
    composable<DeletePinCode>(content = pinCodeBackRoute(navController, navigateToLogin))
}

/**
 * The profile settings and their editors: the cabinet's graph and ProfileSettingsFragment's (the `lk/profile` link) add
 * them; onBack leaves the settings.
 */
fun NavGraphBuilder.profileSettingsGraph(
    navController: NavHostController,
    onBack: () -> Unit,
    navigateToAuthorization: (String) -> Unit,
    navigateToLogin: () -> Unit,
) {
    // The personal data, contacts and addresses; an editor that saved sets the reload flag on this entry.
    composable<ProfileSettings> { entry ->
        ProfileSettingsScreen(
            onBackClick = onBack,
            navigateToProfileInfo = { last, first, middle, birthday, isNew, gender ->
                navController.navigate(EditProfile(isNew, firstName = first, lastName = last, surName = middle, gender = gender, birthday = birthday))
            },
            needReload = { entry.savedStateHandle.remove<Boolean>(NEED_RELOAD) == true },
            navigateToEditProfile = navigateToAuthorization,
            navigateToEditAddress = { navController.navigate(EditProfileAddress(it)) },
            navigateToEditPhone = navigateToLogin,
            navigateToEditEmail = { navController.navigate(EditProfileEmail(it)) },
            navigateToEditImage = { },
        )
    }
    dialog<EditProfile> {
        EditProfileScreen(onDismissRequest = { navController.popBackStack() }, onResult = { navController.popWithReload() })
    }
    dialog<EditProfileAddress> {
        EditAddressDialog(onDismissRequest = { navController.popBackStack() }, onResult = { navController.popWithReload() })
    }
    dialog<EditProfileEmail> {
        EditEmailDialog(onDismissRequest = { navController.popBackStack() }, onResult = { navController.popWithReload() })
    }
}

/** Set by an editor of the profile settings on the entry below it once it has saved. */
private const val NEED_RELOAD = "isNeedReload"

/** Closes an editor that saved: the settings below reload. */
private fun NavHostController.popWithReload() {
    previousBackStackEntry?.savedStateHandle?.set(NEED_RELOAD, true)
    popBackStack()
}
