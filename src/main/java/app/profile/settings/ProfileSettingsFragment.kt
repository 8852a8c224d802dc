/*
 * Fragment whose view is a ComposeView hosting a NavHost. The start destination is
 * ProfileSettings, built from a boolean taken once from the fragment arguments. The graph builder
 * comes from ProfileSettingsGraph and is remembered per nav controller and fragment, so
 * recomposition reuses it.
 */
package app.profile.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

// Стартовый NavHost — destination: ProfileSettings(navigateToEditing = false/true)
class ProfileSettingsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The value falls back to false when the key is absent. requireArguments throws if the
        // fragment was created without arguments.
        val navigateToEditing = requireArguments().getBoolean("navigate_to_editing", false)

        // Убираем флаг — дальше он не нужен
        arguments = requireArguments().apply {
            // The key is removed after it is read, so a later onCreateView on this fragment reads
            // false and starts at the non-editing destination.
            remove("navigate_to_editing")
        }

        return ComposeView(requireContext()).apply {
            setContent {
                val navController = rememberNavController()
                val startDestination = ProfileSettings(navigateToEditing)
                val graphBuilder = remember(navController, this@ProfileSettingsFragment) {
                    ProfileSettingsGraph(8, navController, this@ProfileSettingsFragment)
                }
                NavHost(
                    navController = navController,
                    startDestination = startDestination,
                    builder = graphBuilder
                )
            }
        }
    }
}
