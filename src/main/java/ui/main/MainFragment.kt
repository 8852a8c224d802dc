package ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navhost.NavControllerHostFragment

class MainFragment : NavControllerHostFragment() {
    override val actionScope: String = "main"
    override val actionSuffix: String = "MainFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the fragment's view is destroyed, not the fragment, so
        // a recreated view gets a fresh composition.
        setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            val navController = rememberNavController()
            ComposeNavHost(navController)

            NavHost(
                    navController = navController,
                    startDestination = "main",
            ) {
                // The route is actionScope, which must stay equal to startDestination "main" or
                // the host has no start screen.
                composable(actionScope) {
                    ScaffoldScreen(navController)
                }
            }
        }
    }
}
