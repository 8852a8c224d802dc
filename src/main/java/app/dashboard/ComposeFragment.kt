/*
 * Hosts the workday Compose screen inside a fragment and gives it a back action that forwards to
 * the activity's back-press dispatcher.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView

class ComposeFragment : androidx.fragment.app.Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
                WorkdayRoute(
                    navigateBack = remember(onBackPressedDispatcher) {
                        BackPressedRef(
                            0,
                            0,
                            OnBackPressedDispatcher::class.java,
                            onBackPressedDispatcher,
                            "onBackPressed",
                            "onBackPressed()V",
                        )
                    }.let { ref -> { ref() } },
                )
            }
        }
    }
}
