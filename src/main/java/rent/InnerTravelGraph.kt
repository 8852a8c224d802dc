package rent

import androidx.annotation.IdRes
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.ride.CarColorFragment
import app.ride.CarLocationFragment2
import app.ride.OtherCarsFragment
import app.ride.ServiceDetailFragment
import app.ride.VinSearchFragment
import navigation.PlaceholderFragment
import ru.zennetix.R

/**
 * The inner travel's screens that go on by their graph's ids (findNavController().navigate(R.id....)): a NavHost on
 * their graph, started on [start] with this fragment's arguments, the back button its own while it shows. The ids'
 * targets that stand nowhere (the sign, the filter, another car, a rejection or cancellation) are placeholders.
 */
abstract class InnerTravelGraph(@IdRes private val start: Int) : NavHostFragment() {
    override fun onCreateNavHostController(navHostController: NavHostController) {
        super.onCreateNavHostController(navHostController)
        navHostController.setGraph(navHostController.createGraph(startDestination = start) {
            fragment<VinSearchFragment>(R.id.vinSearchFragment)
            fragment<CarLocationFragment2>(R.id.VinLocationFragment)
            fragment<ServiceDetailFragment>(R.id.blockPostFragment) {
                action(R.id.action_blockPostFragment_to_otherCarsFragment) { destinationId = R.id.otherCarsFragment }
                action(R.id.action_blockPostFragment_to_rejectionFragment) { destinationId = R.id.rejectionFragment }
                action(R.id.action_blockPostFragment_to_cancellationFragment) { destinationId = R.id.cancellationFragment }
            }
            fragment<OtherCarsFragment>(R.id.otherCarsFragment) {
                action(R.id.action_otherCarsFragment_to_otherCarFilterFragment) { destinationId = R.id.otherCarFilterFragment }
                action(R.id.action_otherCarsFragment_to_otherCarFragment) { destinationId = R.id.otherCarFragment }
            }
            fragment<CarColorFragment>(R.id.carColorFragment) {
                action(R.id.action_carColorFragment_to_signFragment) { destinationId = R.id.signFragment }
            }
            placeholders(R.id.otherCarFilterFragment, R.id.otherCarFragment, R.id.signFragment, R.id.rejectionFragment, R.id.cancellationFragment)
        }, arguments)
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        parentFragmentManager.beginTransaction().setPrimaryNavigationFragment(this).commit()
    }

    /** Popping the opener's entry keeps this fragment primary: once it is removed, it stops being primary, so that back goes on in its manager. */
    override fun onDetach() {
        if (isRemoving && parentFragmentManager.primaryNavigationFragment == this) parentFragmentManager.beginTransaction().setPrimaryNavigationFragment(null).commitAllowingStateLoss()
        super.onDetach()
    }

    private fun NavGraphBuilder.placeholders(vararg ids: Int) = ids.forEach { fragment<PlaceholderFragment>(it) }
}

/** «Проезд по VIN/Скл.№»: the car search by VIN or stock number, a found car's location. */
class RideVinRentCarListFragment : InnerTravelGraph(R.id.vinSearchFragment)

/** The other cars (special machinery). */
class OtherRideCarListFragment : InnerTravelGraph(R.id.otherCarsFragment)

/** A new other car: its vendor, model, colour and number (the sign that follows stands nowhere). */
class OtherRideCarAddFragment : InnerTravelGraph(R.id.carColorFragment)

/** A permission to leave the technical zone ("item", "mode" 1), and its control ("mode" 0). */
open class RequestZoneOutFragment : InnerTravelGraph(R.id.blockPostFragment)
class RequestZoneOutControlFragment : RequestZoneOutFragment()
