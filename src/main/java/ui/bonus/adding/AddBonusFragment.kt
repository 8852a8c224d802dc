package ui.bonus.adding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

internal class AddBonusFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole bonus flow lives inside this ComposeView, so moving between its screens uses
        // the Compose controller, not fragment transactions.
        return ComposeView(requireContext()).apply {
            setContent {
                AddBonusContent()
            }
        }
    }
}

@Composable
private fun AddBonusContent() {
    // Remembered so that recomposition keeps the same controller and back stack.
    val navController = rememberNavController()
    // All four exits pop only this local controller and never touch the fragment or activity
    // directly.
    NavHost(navController, startDestination = AddBonus()) {
        addDestinations(
            navController = navController,
            onPaymentBack = PopBackStackCallback(navController),
            onBonusAdded = PopBackStackCallback(navController),
            onDismiss = PopBackStackCallback(navController),
            onSuccess = PopBackStackCallback(navController)
        )
    }
}
