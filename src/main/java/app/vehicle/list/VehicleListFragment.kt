/*
 * Hosts the garage's Compose navigation graph inside a fragment, starting at the vehicle list
 * built from the fragment arguments. newInstance writes a mode ordinal and an optional Insurance
 * into the arguments, and the lazy fields read them back on first use in onCreateView. Routes that
 * leave the graph are passed to garageGraph as callbacks. Back goes to the activity's back
 * dispatcher, while the archive, vehicle detail and service screens replace this fragment through
 * the parent FragmentManager and join its back stack. In insurance mode the chosen car goes to the
 * hosting MainView instead.
 */
package app.vehicle.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.catalog.NoOpClickListener
import app.model.Insurance
import ru.zennetix.ui.car.CarListVariant
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import app.car.CarArchiveFragment
import ui.main.MainView
import app.parking.screen.VehicleItemFragment
import ui.service.ServiceFragment

class VehicleListFragment : Fragment() {
    /**
     * With no arguments at all the elvis gives 0, so the first CarListVariant entry is used.
     * Arguments without the key fall back to SHOW's ordinal, and an ordinal outside the enum range
     * throws.
     */
    private val mode by lazy {
        val value = arguments?.getInt("vehicle_list_mode", CarListVariant.SHOW.ordinal)
        CarListVariant.values()[value ?: 0]
    }

    /**
     * Null when there are no arguments or newInstance was given no insurance.
     */
    private val insurance by lazy {
        arguments?.getParcelable<Insurance>("vehicle_list_mode/insurance")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext()).apply {
            setBackgroundColor(android.graphics.Color.WHITE)
            // Any click listener makes the view clickable, so touches that reach it are consumed
            // rather than falling through to views behind it.
            setOnClickListener(NoOpClickListener())
            setContent {
                val navHostController = rememberNavController()
                // Only the insurance name goes into the route, while the full Insurance stays in
                // this fragment for the insurance callback.
                val startDestination = VehicleList(mode = mode, insurance = insurance?.name)
                // Keyed on the fragment and the controller, so the graph-building lambda is kept
                // across recompositions instead of being rebuilt.
                val builder: androidx.navigation.NavGraphBuilder.() -> Unit = remember(this@VehicleListFragment, navHostController) {
                    {
                        // In INSURANCE mode, choosing a car does nothing if there is no insurance
                        // argument or the activity is not a MainView.
                        garageGraph(
                            navHostController,
                            navigateBack = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                            navigateToArchive = { open(CarArchiveFragment(), "CarArchiveList") },
                            navigateToVehicle = { id, _ ->
                                open(VehicleItemFragment().apply { arguments = bundleOf("vehicle_id" to id) }, "VehicleItemFragment")
                            },
                            navigateNext = { car, _, mode, _, analytics ->
                                if (mode == CarListVariant.INSURANCE) insurance?.let { (activity as? MainView)?.onInsuranceCarSelected(it, car) }
                                else open(ServiceFragment().apply { arguments = bundleOf("vin" to car.win_zn, "analytics" to analytics) }, "ServiceFragment")
                            },
                        )
                    }
                }
                NavHost(
                    navHostController,
                    startDestination = startDestination,
                    builder = builder
                )
            }
        }
        return view
    }

    /** Opens a screen of the garage in this fragment's place, back returning here. */
    private fun open(fragment: Fragment, tag: String) = parentFragmentManager.commit {
        // id is the id of the container holding this fragment, so the new screen takes that same
        // container. The tag also names the back stack entry.
        replace(id, fragment, tag)
        addToBackStack(tag)
    }

    companion object Factory {
        /**
         * Lets Java callers omit trailing defaults. For example, newInstance() stores SHOW's
         * ordinal and a null insurance.
         */
        @JvmOverloads
        fun newInstance(mode: CarListVariant = CarListVariant.SHOW, existingInsurance: Insurance? = null): VehicleListFragment {
            return VehicleListFragment().apply {
                arguments = Bundle().apply {
                    putInt("vehicle_list_mode", mode.ordinal)
                    putParcelable("vehicle_list_mode/insurance", existingInsurance)
                }
            }
        }
    }
}
