package app.ui.handlers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navhost.BaseDialogFragment
import app.ui.binding.PairTextBinding

class AlertInfoDialog : BaseDialogFragment() {

    lateinit var binding: PairTextBinding
    /**
     * Runs when OK is pressed, before the dialog closes. It defaults to doing nothing.
     */
    var onConfirm: () -> Unit = {}

    /** Runs when the dialog closes, whichever way (AnonymousMessageFragment closes its screen then). */
    var listenerOnDismiss: () -> Unit = {}

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        listenerOnDismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PairTextBinding.inflate(inflater, container)
        return binding.root
    }

    override fun setupContent() {
        // requireArguments throws if the dialog is shown without arguments. The "text" and
        // "button" keys fill the message and the button label.
        binding.titleText.text = requireArguments().getString("text")
        binding.valueText.text = requireArguments().getString("button")
        binding.valueText.setOnClickListener {
            onConfirm()
            dismiss()
        }
    }
}
