/*
 * Hosts the catalog navigation inside a fragment by returning a ComposeView whose content builds a
 * NavHost. Four lazily read fragment values are packed into a MotoCatalog route that serves as the
 * start destination. The graph itself comes from a NavGraphInitializer that is remembered together
 * with the NavController.
 */
package app.catalog3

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
import app.catalog.actions.ConsumeClickListener
import app.ui.callbacks.NavGraphInitializer
import app.ui.common.ArgumentProvider
import app.ui.details.DetailArgumentProvider
import app.ui.extras.ExtraArgumentProvider
import app.ui.keys.KeyArgumentProvider

class CatalogFragment : Fragment() {

    /**
     * Each of these four delegates is resolved on first read, which happens inside the setContent
     * block below and not when the fragment is constructed.
     */
    private val filterType by lazy(ArgumentProvider(this, 7))
    private val searchQuery by lazy(ExtraArgumentProvider(this, 3))
    private val selectedId by lazy(DetailArgumentProvider(this, 7))
    private val sortOrder by lazy(KeyArgumentProvider(this, 4))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        val lifecycle = viewLifecycleOwner.lifecycle
        // Uses the view lifecycle, not the fragment lifecycle, so the composition is disposed
        // when the fragment's view is destroyed.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
        // The view gets a background colour and a click listener of its own, so it does not rely
        // on what sits beneath it.
        composeView.setBackgroundColor(-1)
        composeView.setOnClickListener(ConsumeClickListener())
        composeView.setContent {
            val navController = rememberNavController()
            // This route object is rebuilt on every composition of this block, but it reuses the
            // four delegate values already cached after the first read.
            val catalog = MotoCatalog(
                filterType,
                searchQuery,
                selectedId,
                sortOrder
            )
            // The builder is keyed on the controller and this fragment, so it survives
            // recomposition and is recreated only when one of the two changes.
            val builder = remember(navController, this@CatalogFragment) {
                NavGraphInitializer(4, navController, this@CatalogFragment)
            }
            NavHost(
                navController = navController,
                startDestination = catalog,
                builder = builder
            )
        }
        return composeView
    }
}
