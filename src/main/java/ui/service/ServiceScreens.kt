package ui.service

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.functions.ServiceDateScreen as DateScreen
import compose.ServiceCommentScreen
import kotlinx.serialization.Serializable
import ru.zennetix.domain.ServiceType

/** The service booking's steps that its graph names: the start (type), the comment, the date, and the works to pick. */

/** The booking's first step for a car (its VIN), when there is one. */
@Serializable
data class ServiceStart(val vin: String? = null, val analytics: String = ServiceTypes().analytics)

/** The works of a type of service, picked before the date. */
@Serializable
data class ServiceOptions(val type: ServiceType, val vin: String, val analytics: String)

/** The type of service, when the booking starts from the works. */
@Serializable
data object ServiceSelection

/** The type step: the type picked, with the car (VIN) and manager the booking started with. */
@Composable
internal fun ServiceTypeScreen(navigateBack: () -> Unit, navigateNext: (ServiceType, String, String, String?) -> Unit) =
    ServiceTypeListScreen(navigateBack, { type, vin, manager, analytics -> navigateNext(type, vin.orEmpty(), analytics, manager) })

/** The comment step. */
@Composable
internal fun ServiceDetailsScreen(navigateBack: () -> Unit, navigateNext: (ServiceType, String, String, String?, String?, String?) -> Unit) =
    ServiceCommentScreen(navigateBack, { type, vin, manager, id, comment, analytics -> navigateNext(type, vin, analytics, manager, id, comment) })

/** The date, time and master step. */
@Composable
internal fun ServiceDateScreen(navigateBack: () -> Unit, navigateNext: () -> Unit) = DateScreen(navigateBack, navigateNext)

/** The works of the type: the type's card; going on picks the date. */
@Composable
internal fun ServiceOptionsScreen(
    navigateBack: () -> Unit,
    navigate: (Any) -> Unit,
    navigateNext: () -> Unit,
    route: (NavBackStackEntry) -> ServiceOptions,
) = ServiceTypeListScreen(navigateBack, { type, vin, _, analytics -> navigate(ServiceDate(type, vin.orEmpty(), analytics)) })

/** The type of service to book, when none is given. */
@Composable
internal fun ServiceSelectionScreen(navigateBack: () -> Unit, navigate: (Any) -> Unit) =
    ServiceTypeListScreen(navigateBack, { type, vin, _, analytics -> navigate(ServiceOptions(type, vin.orEmpty(), analytics)) })

/**
 * The booking's end (RefreshFragmentAction): the service flow's fragment, the last one its manager put on the back
 * stack, closes, back to the screen that opened it, which shows again (and reloads).
 */
internal fun androidx.fragment.app.FragmentManager.refresh() {
    fragments.forEach { if (it is ServiceFragment) popBackStack() else if (it.isAdded) it.childFragmentManager.refresh() }
}
