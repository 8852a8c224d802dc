/*
 * Shows the upcoming-service screen in a Compose view inside a fragment, with its own navigation
 * graph. The start destination is built from the id read from the fragment arguments, and the
 * service-booking destinations are registered after it. When those steps finish with a save, the
 * start entry's saved state is flagged and the stack is popped back to it, so the screen reloads.
 */
package app.service.booking

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.common.animatedComposable
import ui.service.addServiceDestinations

class UpcomingCarServiceFragment : Fragment() {

    /**
     * Lazy, so the arguments are read on first use in onCreateView; missing arguments or a missing
     * key give an empty string.
     */
    private val serviceName: String by lazy {
        arguments?.getString("upcoming_service_id").orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setBackgroundColor(Color.WHITE)
            setContent {
                // The controller is created inside setContent, so this back stack belongs only to
                // this ComposeView.
                val navController = rememberNavController()
                NavHost(
                    navController = navController,
                    startDestination = UpcomingServiceArgs(id = serviceName)
                ) {
                    animatedComposable<UpcomingServiceArgs>(
                        animatedComposableContent(this@UpcomingCarServiceFragment, navController)
                    )
                    // A new date for the visit is picked in the booking's steps; saving it reloads the visit.
                    addServiceDestinations(navController, { navController.popBackStack() }, {
                        // The flag has to be set before popping; popBackStack with inclusive =
                        // false keeps the start entry, which shows again and can read it.
                        navController.getBackStackEntry<UpcomingServiceArgs>().savedStateHandle["need_update"] = true
                        navController.popBackStack<UpcomingServiceArgs>(inclusive = false)
                    }, { _, _, _ -> }, { false })
                }
            }
        }
    }

}
