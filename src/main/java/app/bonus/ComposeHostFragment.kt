/*
 * Wraps a Compose screen in a fragment: onCreateView returns a ComposeView that renders
 * ContactsScreen, with its back action routed to the activity's back dispatcher.
 */
package app.bonus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import app.contacts.ContactsScreen
import app.navhost.BaseFragment

/**
 * Fragment host for the Compose contacts screen.
 */
class ComposeHostFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext(), null, 0).apply {
        setContent {
            val dispatcher = requireActivity().onBackPressedDispatcher
            // remember keyed on dispatcher keeps the same lambda across recompositions, so
            // ContactsScreen gets a stable callback unless the dispatcher changes.
            val onBack: () -> Unit = remember(dispatcher) {
                dispatcher::onBackPressed
            }
            ContactsScreen(onBack)
        }
    }
}
