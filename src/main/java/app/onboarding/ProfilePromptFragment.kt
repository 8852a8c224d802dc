package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

class ProfilePromptFragment: DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.setContent {
            // Content is shown without the dialog wrapper; each button answers the host and closes the dialog.
            ProfilePromptContent(onDismissRequest = { answer(false) }, navigateNext = { answer(true) })
        }
        return view
    }

    /** «Заполнить сейчас» (true) or «Потом» (false) goes to the host's "fill_profile" listener as "result". */
    private fun answer(fill: Boolean) {
        setFragmentResult("fill_profile", bundleOf("result" to fill))
        dialog?.dismiss()
    }
}
