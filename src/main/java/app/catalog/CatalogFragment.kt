/*
 * Shows the car catalog inside a Fragment by returning a ComposeView whose NavHost starts at a
 * CarCatalog route built from the fragment arguments. The route graph comes from catalogGraphs,
 * which receives the nav controller, the activity's back dispatcher and a callback that opens
 * MainView's gallery with the given images and index.
 */
package app.catalog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import ru.zennetix.domain.CatalogFilterType
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.navigation.getMainView

class CatalogFragment : Fragment() {

    /**
     * Read on first use: requireArguments throws if the fragment has no arguments, the !! throws
     * if the key is missing, and valueOf throws for a name that matches no CatalogFilterType
     * constant. Brand and model below may be null.
     */
    private val filterType by lazy { CatalogFilterType.valueOf(requireArguments().getString("car_catalog_type")!!) }
    private val brand by lazy { requireArguments().getString("car_catalog_brand") }
    private val model by lazy  { requireArguments().getString("car_catalog_model") }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = ComposeView(requireContext())

        // The composition is disposed with the view lifecycle, not the fragment lifecycle, so it
        // is rebuilt when the view is recreated.
        root.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )

        root.setBackgroundColor(Color.WHITE)

        // Setting a click listener makes the root clickable, so touches on its white background
        // stop here and do not reach views underneath.
        root.setOnClickListener(NoOpClickListener())

        root.setContent {

            val navController = rememberNavController()

            val startDestination = CarCatalog(filterType, brand, model)

            // Keyed on the controller and the fragment, so recomposition reuses the same graph
            // lambda. requireActivity runs only when the lambda is invoked.
            val builder = remember(navController, this@CatalogFragment) {
                { graph: NavGraphBuilder -> graph.catalogGraphs(navController, requireActivity().onBackPressedDispatcher::onBackPressed) { images, index -> getMainView().showGallery(images, index) } }
            }

            NavHost(
                navController,
                startDestination,
                builder = builder,
            )
        }

        return root
    }
}
