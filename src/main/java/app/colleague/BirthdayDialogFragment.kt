/*
 * Hosts a Compose navigation graph inside a fragment whose base class is i_2. The field viewModel
 * is not a view model: it lazily holds the int "id" argument. That id becomes the EmployeeItem
 * start destination of a NavHost, and the graph itself is built by an ActionDispatcher that holds
 * both the nav controller and this fragment.
 */
package app.colleague

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.i_2
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.catalog.NoOpClickListener
import app.inventory.item.ActionDispatcher
import employee.EmployeeItem

class BirthdayDialogFragment : i_2() {
    /**
     * Reading lazily delays requireArguments() until setContent first runs, and requireArguments()
     * throws if no arguments were set.
     */
    private val viewModel = lazy {
        requireArguments().getInt("id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val composeView = ComposeView(context).apply {
            setBackgroundColor(Color.WHITE)
            setOnClickListener(
                NoOpClickListener()
            )
            setContent {
                val navController = rememberNavController()
                val mainViewModel = viewModel.value
                val argItem = EmployeeItem(id = mainViewModel)
                // Keyed on the controller and the fragment, one ActionDispatcher survives
                // recompositions and is rebuilt only when either key changes.
                val actions = remember(navController, this@BirthdayDialogFragment) {
                    ActionDispatcher(navController = navController, receiver = this@BirthdayDialogFragment)
                }
                NavHost(
                    navController = navController,
                    startDestination = argItem,
                    builder = actions
                )
            }
        }
        return composeView
    }
}
