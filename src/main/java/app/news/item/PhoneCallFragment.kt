/*
 * Hosts the news item screen in a fragment through Compose navigation. It reads the item id from
 * the fragment arguments and starts the nav graph at that item. Back from the graph is handed to
 * the activity.
 */
package app.news.item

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
import app.news.NewsItem
import app.news.addNewsDestinations

class PhoneCallFragment : Fragment() {
    /**
     * This is read lazily on first composition. requireArguments throws if the fragment has no
     * arguments, and a missing "news_id" key yields 0.
     */
    private val callId by lazy { requireArguments().getLong("news_id") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            val navController = rememberNavController()
            val startDestination = NewsItem(id = callId)
            // Keyed on the controller and fragment, so recomposition reuses the same graph
            // builder. The back callback delegates to the activity's dispatcher.
            val builder: NavGraphBuilder.() -> Unit = remember(navController, this@PhoneCallFragment) {
                { addNewsDestinations(navController) { requireActivity().onBackPressedDispatcher.onBackPressed() } }
            }
            NavHost(navController, startDestination, builder = builder)
        }
    }
}
