package app.ui.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.lambdas.PromotionItem

class ContactFragment : Fragment() {

    /**
     * Lazy, so the arguments are read on first use inside setContent, after the fragment has them.
     * requireArguments() throws if no arguments were set. A missing "promo_id" key reads as 0.
     */
    private val contactId by lazy { requireArguments().getLong("promo_id") }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Remembered, so the controller and its back stack survive recomposition.
            val navController = rememberNavController()
            NavHost(
                navController = navController,
                startDestination = PromotionItem(contactId),
            ) {
                // The fragment is passed in so the graph's destinations can reach it.
                contactGraph(navController, this@ContactFragment)
            }
        }
    }
}
