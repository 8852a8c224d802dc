package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment

class ProfilePromptFragment: DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val cx = requireContext()
        val view = ComposeView(cx)
        view.setContent {
            // Content is shown without the dialog wrapper, and both callbacks are empty, so
            // neither button does anything here.
            ProfilePromptContent(onDismissRequest = { }, navigateNext = { })
        }
        return view
    }
}
