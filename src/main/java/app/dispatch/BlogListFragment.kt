/*
 * Shows the blog in a ComposeView whose navigation graph has two type-safe routes: the list
 * (DispatchArgs) and an article (ItemArgs). Picking an article pushes its route. Back from an
 * article pops it, or leaves through the activity's back dispatcher when nothing lies under it.
 */
package app.dispatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.blog.BlogListScreen
import app.blog.item.ArticleDetailScreen

/**
 * The blog: its section list and articles. Argument "news_id" (Long) opens that article first when
 * it is not 0.
 */
class BlogListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val articleId = arguments?.getLong("news_id") ?: 0L
            setContent {
                val navController = rememberNavController()
                val close = { requireActivity().onBackPressedDispatcher.onBackPressed() }
                // With news_id 42 the graph starts on ItemArgs(42), so that article's back finds
                // nothing to pop and closes the screen. A missing or 0 id starts on the list.
                val start: Any = if (articleId != 0L) ItemArgs(articleId) else DispatchArgs(showBackButton = true)
                NavHost(navController, startDestination = start) {
                    composable<DispatchArgs> {
                        BlogListScreen(onBackClick = close, navigateToNews = { navController.navigate(ItemArgs(it)) })
                    }
                    composable<ItemArgs> {
                        ArticleDetailScreen(onBackClick = { if (!navController.popBackStack()) close() })
                    }
                }
            }
        }
}
