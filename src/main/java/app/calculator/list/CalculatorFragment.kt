/*
 * Hosts the deal calculator screens in a ComposeView that the fragment returns as its view. It
 * reads an optional "guid" argument once and uses it to pick the start route, either the list or
 * one item. It then builds a NavHost from the shared calculator graph, whose back action goes to
 * the activity.
 */
package app.calculator.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraphBuilder

import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

class CalculatorFragment : Fragment() {

    // Nullable -> DealCalculatorItem | DealCalculator
    private val itemId by lazy {
        // Null when arguments or the "guid" key is missing, which selects the list route.
        arguments?.getString("guid")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = ComposeView(requireContext())
        root.setContent {
            val navController = rememberNavController()
            // For example, a "guid" of "42" starts at DealCalculatorItem("42"), and a missing key
            // starts at DealCalculator.
            val startDestination = itemId
                ?.let { id -> DealCalculatorItem(id) }
                ?: DealCalculator

            // Keying on the nav controller and the fragment keeps the same builder lambda across
            // recompositions.
            val graphBuilder: NavGraphBuilder.() -> Unit = remember(navController, this) {
                {
                    addCalculatorDestinations(navController) {
                        // Sends back through the activity's dispatcher, so its registered
                        // callbacks run as they would for a system back press.
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }

            NavHost(
                navController = navController,
                startDestination = startDestination,
                builder = graphBuilder,
            )
        }
        return root
    }
}
