/*
 * Hosts the insurance type list as a Compose navigation graph inside a fragment. The fragment
 * returns a ComposeView whose content creates a nav controller and a NavHost that starts at the
 * "types" route, with its graph built by AddVehicleCallback.
 */
package app.insurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

class TypeListFragment : Fragment() {
    /**
     * Computed once, on first access, by VehicleChangeCallback(this). Later reads return that same
     * value.
     */
    internal val car by lazy(VehicleChangeCallback(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        val lifecycle = viewLifecycleOwner.lifecycle
        // Tied to the view's lifecycle rather than the fragment's, so the composition and its
        // navigation state are disposed when the fragment's view is destroyed.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
        composeView.setContent {
            val navController = rememberNavController()
            // Here `this` is the fragment, so the builder is kept across recompositions and
            // NavHost is not handed a new one each time.
            val builder = remember(this) { AddVehicleCallback(this) }
            NavHost(
                navController,
                "types",
                builder = builder,
            )
        }
        return composeView
    }
}
