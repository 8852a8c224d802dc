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
                AddBonusContent(parentFragmentManager::popBackStack)
            }
        }
    }
}

@Composable
private fun AddBonusContent(close: () -> Unit) {
    // Remembered so that recomposition keeps the same controller and back stack.
    val navController = rememberNavController()
    // Back on the form, a closed report and «Готово» on the success page leave the flow through
    // [close], which takes the fragment off its manager's back stack; only onBonusAdded pops this
    // local controller (the bank's page, before the success page is pushed).
    NavHost(navController, startDestination = AddBonus()) {
        addDestinations(
            navController = navController,
            onPaymentBack = close,
            onBonusAdded = PopBackStackCallback(navController),
            onDismiss = close,
            onSuccess = close
        )
    }
}
