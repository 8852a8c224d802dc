package app.testdrive.upcoming

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.testdrive.ScreenContent as TestDriveDateScreen
import testdrive.TestDriveDate
import app.common.MapKitStopDisposable
import com.yandex.mapkit.MapKitFactory
import app.repository.CarRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/** Carries out the upcoming test drive's events: back, the map, the calendar, a new date. */
class UpcomingTestDriveNavigator(private val navigateBack: (needUpdate: Boolean) -> Unit) {
    fun handle(context: Context, event: UpcomingTestDriveUIState.Event, navigateToTestDriveEditing: (String, String, String, String) -> Unit) {
        when (event) {
            is UpcomingTestDriveUIState.Event.GoBack -> navigateBack(event.needUpdate)
            is UpcomingTestDriveUIState.Event.ChangeDate -> navigateToTestDriveEditing(event.id, event.vin, event.brand, event.model)
            is UpcomingTestDriveUIState.Event.Navigate -> context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("geo:${event.latitude},${event.longitude}?q=${event.latitude},${event.longitude}(${Uri.encode(event.title)})"))
            )
            is UpcomingTestDriveUIState.Event.AddReminder -> context.startActivity(
                Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.Events.TITLE, event.title)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.startDate)
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.endDate)
                    .putExtra(CalendarContract.Events.DESCRIPTION, event.description)
                    .putExtra(CalendarContract.Events.EVENT_LOCATION, event.location)
            )
        }
    }
}

/** Keeps MapKit running while a screen with a map is shown. */
object MapKitHandler {
    @Composable
    fun handle(context: Context) = app.actions.ActionHandler(context)
}

/**
 * The upcoming test drive and its date change: changing the date opens the test-drive booking's
 * date step for the same drive; once saved, the drive shows again, reloaded. [back] leaves the screen.
 */
fun NavGraphBuilder.upcomingTestDriveGraph(navController: NavController, back: (needUpdate: Boolean) -> Unit) {
    composable<UpcomingTestDrive> { entry ->
        UpcomingTestDriveScreen(
            navigator = UpcomingTestDriveNavigator(back),
            navigateToTestDriveEditing = { id, vin, brand, model -> navController.navigate(TestDriveDate(brand, model, vin, id)) },
            needUpdate = { entry.savedStateHandle.get<Boolean>("need_update") == true },
        )
    }
    composable<TestDriveDate> {
        TestDriveDateScreen({ navController.popBackStack() }, {
            navController.previousBackStackEntry?.savedStateHandle?.set("need_update", true)
            navController.popBackStack()
        })
    }
}

fun NavGraphBuilder.upcomingTestDriveGraph(navController: NavController, fragment: Fragment) =
    upcomingTestDriveGraph(navController) { _ -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed() }

/**
 * The splash's reminder (its sub-route [UpcomingTestDrive]): with a test drive booked, the next one shows before the
 * main screen; closing it goes on with [orElse], as the splash would have without one.
 */
fun NavController.remindOfUpcomingTestDrive(scope: CoroutineScope, orElse: () -> Unit) {
    scope.launch {
        val next = runCatching { CarRepositoryImpl().fetchManager() }.getOrNull()?.firstOrNull()
        ensureActive()
        if (next != null) navigate(UpcomingTestDrive(next.numb)) else orElse()
    }
}
