/*
 * Hosts the history screen in a white ComposeView and routes its back action to the activity's
 * back dispatcher.
 */
package app.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.catalog.NoOpClickListener

class ComposeFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setBackgroundColor(Color.White.toArgb())
            // A click listener makes the view clickable, so taps land on it and do not pass
            // through to views beneath.
            setOnClickListener(NoOpClickListener())
        }.apply {
            setContent {
                // Keyed on the fragment, so the callback is built once per fragment instance and
                // reused across recompositions.
                val onBack = remember(this@ComposeFragment) {
                    { requireActivity().onBackPressedDispatcher.onBackPressed() }
                }
                HistoryRoute(onBack)
            }
        }
    }

}
