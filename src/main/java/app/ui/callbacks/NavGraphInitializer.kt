package app.ui.callbacks

import androidx.fragment.app.Fragment
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.catalog.catalogGraphs
import app.navigation.getMainView

/** Builds the motorcycle catalog's graph inside its fragment; leaving the list leaves the fragment. */
class NavGraphInitializer(private val kind: Int, private val navController: NavHostController, private val fragment: Fragment) : (NavGraphBuilder) -> Unit {
    override fun invoke(graph: NavGraphBuilder) =
        graph.catalogGraphs(navController, fragment.requireActivity().onBackPressedDispatcher::onBackPressed) { images, index ->
            fragment.getMainView().showGallery(images, index)
        }
}
