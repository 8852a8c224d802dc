package app.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.createGraph
import app.navhost.NavControllerHostFragment

internal class NewsListFragment: NavControllerHostFragment() {
    override val actionSuffix = "NewsListFragment"
    override val actionScope get() = overlayTitle
    var overlayTitle: String = ""
    /**
     * Evaluated once, on first access, and then reused.
     */
    val showBackButtonState by lazy { onBackActions() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Tied to the fragment's view lifecycle, so the composition stays until the view is
        // destroyed.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
        setContent {
            val navController = rememberNavController()
            ComposeNavHost(navController)
            // Remembered so recomposition reuses this graph instead of building a new one for
            // NavHost.
            val navGraph = remember {
                navController.createGraph(startDestination = NewsList(showBackButtonState)) {
                    // Both destinations receive the same back callback.
                    addNewsDestinations(navController, { overlayCompletion(navController) })
                }
            }
            // The overlay title follows the graph's route
            overlayTitle = navGraph.route.orEmpty()
            NavHost(navController, navGraph)
        }
    }
}

/** The list's back arrow: "show_back" (false on the home's News tab, true where it opens over another screen). */
private fun Fragment.onBackActions(): Boolean = arguments?.getBoolean("show_back", true) ?: true

/** Back inside the graph pops it; at its start the activity goes back (EffectRunner case 2). */
private fun Fragment.overlayCompletion(navController: NavController) {
    if (!navController.popBackStack()) requireActivity().onBackPressedDispatcher.onBackPressed()
}
