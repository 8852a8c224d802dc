/*
 * Hosts the block post screens in a Fragment through a ComposeView. Inside it runs a Compose
 * navigation graph that starts at "block_post_list" and gets its screens from
 * addBlockPostDestination.
 */
package app.blockpost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

class BlockPostFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // NavController для Compose-навигации
                val navController = rememberNavController()

                // Граф начинается со списка шлагбаумов
                NavHost(navController, "block_post_list") {
                    // Back handling is passed on to the activity's OnBackPressedDispatcher, so
                    // leaving the list acts like a system back press.
                    addBlockPostDestination(
                        navController,
                        requireActivity().onBackPressedDispatcher::onBackPressed,
                    )
                }
            }
        }
    }

}
