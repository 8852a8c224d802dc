/*
 * Shows a two-choice dialog that displays the "old" and "new" argument strings and reports the
 * user's pick through resultCallback. onCreateView builds the binding by hand from four TextViews.
 * setupContent reads that binding, so it must run after onCreateView, and it wires both choices to
 * report and then dismiss.
 */
package app.ui.handlers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.navhost.BaseDialogFragment
import app.ui.binding.ToggleBinding
import ru.zennetix.R

class ChangeDialogFragment : BaseDialogFragment() {
    /**
     * Defaults to a no-op, so either choice still dismisses the dialog when no caller sets a
     * callback.
     */
    var resultCallback: (Boolean) -> Unit = { }
    
    lateinit var binding: ToggleBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_change, container, false)
        // id always holds the ID of the lookup about to run, so a missing view is named in the
        // exception; for example, if title_text_4 returns null the message names title_text_4.
        var id = R.id.second_action
        val view1 = ViewBindings.findChildViewById<TextView>(view, R.id.second_action)
        if (view1 != null) {
            id = R.id.title_text_4
            val view2 = ViewBindings.findChildViewById<TextView>(view, R.id.title_text_4)
            if (view2 != null) {
                id = R.id.view_2ab
                val view3 = ViewBindings.findChildViewById<TextView>(view, R.id.view_2ab)
                if (view3 != null) {
                    id = R.id.view_2ad
                    val view4 = ViewBindings.findChildViewById<TextView>(view, R.id.view_2ad)
                    if (view4 != null) {
                        val layout = view as RelativeLayout
                        binding = ToggleBinding(layout, view1, view2, view3, view4, 0)
                        return layout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupContent() {
        val old = requireArguments().getString("old")
        val new = requireArguments().getString("new")
        binding.fourthText.text = old
        binding.thirdText.text = new
        // secondText reports true and firstText reports false; in both cases the callback runs
        // before dismiss.
        binding.secondText.setOnClickListener { resultCallback(true); dismiss() }
        binding.firstText.setOnClickListener { resultCallback(false); dismiss() }
    }
}
