/*
 * Hosts the promotion navigation inside a fragment. The fragment's arguments choose the start list
 * route, and a nav graph built once per composition holds the list and item destinations. A back
 * press that the graph cannot pop is passed on to the activity's back dispatcher. When an id
 * argument is present, the host goes straight to that promotion's item screen.
 */
package app.lambdas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.createGraph
import app.common.NonNullValueLaunchEffect
import app.navhost.NavControllerHostFragment

class PromotionListFragment : NavControllerHostFragment() {
    /**
     * These arguments are read lazily from the fragment; the type and the back-button flag seed
     * the start route.
     */
    private val listTypeLazy = nullableProperty<String>(key = "promo_type", default = null)
    private val showBackButtonLazy = boolProperty(key = "show_back_button", default = true)
    private val promotionIdLazy = nullableProperty<Long>(key = "promo_id", default = null)

    override val actionScope = "PromotionListFragment"

    private var currentDestination = ""

    /**
     * The suffix follows currentDestination, which setContent sets on every composition.
     */
    override val actionSuffix: String get() = currentDestination

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        // The composition is disposed when the fragment's view is destroyed.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner.lifecycle)
        )
        setContent {
            val navController = rememberNavController()
            TrackNavigation(navController)
            // Because remember keeps the graph across recompositions, the start destination is
            // fixed by the argument values seen on the first composition.
            val graph = remember {
                navController.createGraph(
                    startDestination = PromotionList(listTypeLazy.value, showBackButtonLazy.value),
                ) {
                    addPromotionRoutes(navController) {
                        // This tries to pop inside this host first; only when nothing can be
                        // popped does the activity handle back.
                        if (!navController.navigateUp()) {
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                    }
                }
            }
            NavHost(navController, graph)
            // This is assigned on each composition and holds the graph's own route, or an empty
            // string when that route is null.
            currentDestination = graph.route ?: ""
            val promotionId = promotionIdLazy.value
            // The effect runs only for a non-null id, and the block uses that id as this.
            NonNullValueLaunchEffect(promotionId) {
                navController.navigate(PromotionItem(this))
            }
        }
    }
}
