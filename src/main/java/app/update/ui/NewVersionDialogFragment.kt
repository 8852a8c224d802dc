/*
 * Shows the update prompt in a dialog whose view is a ComposeView. The view model's state feeds
 * the loading flag into NewVersionContent, and both button clicks go back to the view model. Each
 * pending event in the state is carried out in a LaunchedEffect and then cleared through the view
 * model.
 */
package app.update.ui

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.IntentUtils

class NewVersionDialogFragment : DialogFragment() {
    private val vm by viewModels<NewVersionDialogViewModel>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val ctx = requireContext()

        return ComposeView(ctx).apply {
            setContent {
                val state by vm.uiState.collectAsStateWithLifecycle()
                NewVersionContent.content(
                    loading = state.loading,
                    onSkipUpdateClick = vm::onSkipUpdateClick,
                    onUpdateClick = vm::onUpdateClick,
                )

                val uiEvent = state.event
                // Keyed on the event, so the effect restarts whenever the event changes; after
                // clearEvent sets it to null, the effect runs again, takes the null branch and
                // returns without clearing twice.
                LaunchedEffect(uiEvent) {
                    when (uiEvent) {
                        is NewVersionDialogUIState.UiEvent.OpenLink ->
                            IntentUtils.openUrlSafely(requireContext(), uiEvent.link)

                        // dialog is null when the fragment is not shown as a dialog, and then
                        // nothing is dismissed.
                        NewVersionDialogUIState.UiEvent.Dismissed ->
                            dialog?.dismiss()

                        null -> return@LaunchedEffect
                    }
                    // The event is handled once
                    vm.clearEvent()
                }
            }

        }
    }
}
