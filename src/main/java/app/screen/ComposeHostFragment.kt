/*
 * Hosts a Compose navigation graph inside a Fragment. onCreateView returns a ComposeView whose
 * content creates a NavHostController, registers the "start" login route and the "contacts" route,
 * and opens on "start". The login content reaches contacts through this same controller. onResume
 * clears the application's isInitialized flag before calling super.
 */
package app.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.compose.composable
import ru.zennetix.base.App

class ComposeHostFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val navController = rememberNavController()
                val navFragment = this@ComposeHostFragment
                // remember, keyed on the fragment and controller, keeps the same builder lambda
                // across recompositions, so NavHost does not get a new graph builder on each
                // recomposition.
                val builder: androidx.navigation.NavGraphBuilder.() -> Unit = remember(navFragment, navController) {
                    {
                        composable("start", content = LoginScreenContent(navFragment, navController))
                        // «Контакты»: the dealer contacts.
                        composable("contacts", content = AnimatedBackStackContent(navController))
                    }
                }

                NavHost(
                    navController = navController,
                    startDestination = "start",
                    builder = builder
                )
            }
        }
    }

    override fun onResume() {
        // The cast throws if the application class is not App.
        val context = requireContext().applicationContext as App
        context.isInitialized = false
        super.onResume()
    }
}
