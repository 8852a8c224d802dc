/*
 * Shows the vehicle item screens inside a ComposeView. The vehicle id comes from the fragment's
 * input and becomes the start route of a navigation host. The registered screens get callbacks
 * that forward back navigation, link opening, car selection, text input and permission results to
 * the hosting activity.
 */
package app.parking.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import ui.main.MainView

class VehicleItemFragment : androidx.fragment.app.Fragment() {

    /**
     * Read through the inputProperty delegate the first time the start destination is built.
     */
    private val vehicleId: String by inputProperty()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The remembered controller survives recomposition, so the back stack is not
                // reset.
                val navController = rememberNavController()
                NavHost(
                    navController = navController,
                    startDestination = VehicleItem(
                        id = vehicleId
                    ),
                ) {
                    // The cast requires the hosting activity to implement MainView. Any other
                    // activity throws ClassCastException when the graph is built.
                    val mainView = requireActivity() as MainView
                    registerVehicleItemScreens(
                        navController = navController,
                        onBack = requireActivity().onBackPressedDispatcher::onBackPressed,
                        onLinkClick = requireActivity()::navigateToLink,
                        onCarSelected = mainView::onCarSelected,
                        onTextInput = mainView::onTextChanged,
                        onTextSubmit = mainView::onTextSubmitted,
                        onPermissionsResult = mainView::onPermissionsResult,
                    )
                }
            }
        }
    }
}
