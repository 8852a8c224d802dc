/*
 * Hosts a Compose navigation graph inside a fragment, starting at the favorite route for the
 * section named in the fragment's arguments. The view is a ComposeView whose composition is
 * disposed along with the fragment's view lifecycle. Its NavHost receives the catalog graphs, the
 * activity's back-press action and a gallery opener that goes through the main view.
 */
package catalog.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.catalog.catalogGraphs
import app.domain.CatalogSection
import app.navigation.getMainView

class SsoFragment : Fragment() {

    /**
     * The value is read lazily on first access, which happens during composition. requireArguments
     * throws if no arguments were set, a missing key falls back to AUTO, and a name that matches
     * no constant makes valueOf throw IllegalArgumentException.
     */
    private val sectionType: CatalogSection by lazy {
        CatalogSection.valueOf(requireArguments().getString("ru.zennetix.catalog.favorite.type") ?: "AUTO")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposal is tied to the view lifecycle rather than the fragment's, so the
            // composition ends when the view is destroyed even if the fragment stays on the back
            // stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                val navController = rememberNavController()
                // The start route carries the section's ordinal, so reordering the CatalogSection
                // constants changes the number the route receives.
                NavHost(
                    navController = navController,
                    startDestination = FavoriteRoute(sectionType.ordinal)
                ) {
                    catalogGraphs(navController, requireActivity().onBackPressedDispatcher::onBackPressed) { images, index -> getMainView().showGallery(images, index) }
                }
            }
        }
    }
}
