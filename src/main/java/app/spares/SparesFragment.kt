/*
 * Hosts the spare-parts flow inside a fragment as a ComposeView with its own NavHost, whose graph
 * comes from sparesNav and starts on the main spares screen. The navigate_to_request argument read
 * in onCreate triggers a one-shot navigation to the request screen once the graph is composed.
 * Closing the main screen is routed to the activity's back dispatcher.
 */
package app.spares

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.navhost.BaseFragment

class SparesFragment : BaseFragment() {
    /**
     * Set in onCreate and read by the LaunchedEffect in onCreateView; onCreate runs first in the
     * fragment lifecycle, so the flag is ready before composition.
     */
    private var navigateToRequest = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only navigate on first creation, not after recreate
        navigateToRequest = requireArguments().getBoolean("navigate_to_request", false) && savedInstanceState == null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val navController = rememberNavController()

                NavHost(
                    navController = navController,
                    startDestination = "spares"
                ) {
                    sparesNav(
                        navController = navController,
                        dismiss = requireActivity().onBackPressedDispatcher::onBackPressed
                    )
                }

                // Keyed on Unit, so it runs once per composition of this ComposeView; it is
                // declared after NavHost so the graph is set up before navigate is called.
                LaunchedEffect(Unit) {
                    if (navigateToRequest) {
                        // Navigate to spares request screen
                        navController.navigate("spares/request")
                        arguments = Bundle(0) // Reset the argument to prevent re-navigation
                        // Clearing the field matters because onCreateView can run again on the
                        // same fragment instance, for example when it returns from the back stack,
                        // without onCreate resetting the flag.
                        navigateToRequest = false
                    }
                }
            }
        }
    }
}
