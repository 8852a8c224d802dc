/*
 * Shows a one-button dialog: setupContent puts the "text" argument in valueText and the "button"
 * argument in titleText, and tapping titleText dismisses it.
 */
package app.ui.handlers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navhost.BaseDialogFragment
import app.ui.binding.PairTextBinding

class SimpleDialogFragment : BaseDialogFragment() {
    lateinit var binding: PairTextBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the binding's own inflate instead of manual lookups; setupContent needs this
        // binding set first.
        binding = PairTextBinding.inflate(inflater, container)
        return binding.root
    }

    override fun setupContent() {
        val text = requireArguments().getString("text")
        binding.valueText.text = text
        val button = requireArguments().getString("button")
        binding.titleText.text = button
        binding.titleText.setOnClickListener { dismiss() }
    }
}
