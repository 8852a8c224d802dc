package ui.splash

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.lifecycle.lifecycleScope
import app.domain.SettingsEvent
import app.testdrive.upcoming.remindOfUpcomingTestDrive
import app.testdrive.upcoming.upcomingTestDriveGraph
import app.nav.destination.LoginFragment
import app.update.ui.NewVersion
import app.lambdas.PromotionItem
import app.ui.action.ActionScreen
import app.ui.actions.StartPromotionScreen
import app.navhost.ScopeProvider
import app.repository.ApiRequests
import app.repository.DataRepository
import api.response.ServerErrorException
import retrofit2.HttpException
import ui.main.MainHostFragment
import ru.zennetix.R

/**
 * The splash host's graph (what SplashNavGraph, NavigateAction and CallbackAction kind 0 describe): the splash
 * screen, whose checks lead on through the fragment's [SplashViewModel], the forced update ([Version]), the start-up
 * promotions ([StartPromotion]) and a promotion opened from them ([PromotionItem]).
 */
fun NavGraphBuilder.splashGraph(navController: NavHostController, fragment: SplashFragment) {
    // Locked (CallbackAction kind 0): the promotions come first unless a link waits (the activity's scope).
    val locked = {
        if ((fragment.activity as? ScopeProvider)?.getScope() == null) navController.navigate(StartPromotion)
        else fragment.viewModel.returnToMainSkipPromotion()
    }
    composable<Splash> {
        val navigator = fragment.viewModel
        SplashScreen(
            // NavigateAction kind 0: the forced update replaces the splash.
            navigateToNewVersion = { navController.navigate(Version) { popUpTo<Splash> { inclusive = true } } },
            navigateToAuthorization = navigator::navigateToAuthorization,
            // Locked: a booked test drive is reminded of first (the splash sub-route UpcomingTestDrive).
            callback = { navController.remindOfUpcomingTestDrive(fragment.lifecycleScope, locked) },
            navigateToNext = navigator::navigateToNext,
            exit = navigator::exit,
        )
    }
    upcomingTestDriveGraph(navController) { _ -> locked() }
    composable<Version> { NewVersion(navigateNext = fragment.viewModel::navigateToNext) }
    // SplashRouteGraph kind 0: the start-up promotions; back skips them, «Пропустить» or none go on to the main screen.
    composable<StartPromotion> {
        val navigator = fragment.viewModel
        BackHandler(onBack = navigator::returnToMainSkipPromotion)
        StartPromotionScreen(navigator::navigateToMain, { navController.navigate(PromotionItem(it)) })
    }
    // RouteComposable kind 3: one promotion opened from them; back (on screen or system) returns to the main screen.
    composable<PromotionItem> {
        BackHandler(onBack = fragment.viewModel::skipPromotion)
        ActionScreen(fragment.viewModel::skipPromotion)
    }
}

/** The Locked step of the splash (CallbackAction kind 0). */
typealias SplashCallback = () -> Unit

/** The splash's step handler: EventDispatcher hands each step to its callback. */
internal fun SplashActionHandler(
    exitApp: () -> Unit,
    navigateToAuthorization: () -> Unit,
    navigateToNext: () -> Unit,
    navigateToNewVersion: () -> Unit,
    callback: SplashCallback?,
    context: Context,
): (EmployeeListState.EmployeeListPaging) -> Unit {
    val dispatcher = EventDispatcher(exitApp, navigateToAuthorization, navigateToNext, navigateToNewVersion, callback, context)
    return { dispatcher.invoke(it) }
}

/** Where the splash leads (feedback/EventHandler case 5): AppActivity's container gets the next screen. */
internal fun SplashFragment.navigate(destination: Destination) {
    val next: Fragment? = when (destination) {
        Destination.Authorization -> LoginFragment()
        Destination.Main -> MainHostFragment().apply { arguments = android.os.Bundle().apply { putBoolean("show_promotions", false) } }
        is Destination.ReturnToMain -> MainHostFragment().apply {
            arguments = android.os.Bundle().apply { putBoolean("show_promotions", destination.showPromotions) }
        }
        Destination.Exit -> null
    }
    if (next == null) requireActivity().finish()
    else requireActivity().supportFragmentManager.commit { replace(R.id.fragmentContainer, next) }
}

/**
 * The splash's first check (SplashScreenViewModel.load), in app.domain.SplashScreenResultLoader's order: the server's
 * settings first (an installed version older than its minimum asks for an update), then the session (none: the
 * client logs in), else the auth check follows. A server answering with an HTTP error reads "Сервер недоступен", as
 * ApiCallbackWrapper reads a 4xx/5xx, which the splash shows as the maintenance notice.
 */
class SplashSettings {
    suspend fun loadSettingsEvent(): SettingsEvent {
        val repository = DataRepository.instance!!
        val context = repository.app2
        val minimum = try { repository.fetchInfo().version } catch (e: HttpException) { throw ServerErrorException("Сервер недоступен") }
        val installed = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull()
        return when {
            installed != null && isOlder(installed, minimum) -> SettingsEvent.Update
            ApiRequests.token.isNullOrEmpty() -> SettingsEvent.Logout
            else -> SettingsEvent.Success
        }
    }

    private fun isOlder(installed: String, minimum: String): Boolean {
        val a = installed.split('.').map { it.toIntOrNull() ?: 0 }
        val b = minimum.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val d = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
            if (d != 0) return d < 0
        }
        return false
    }
}
