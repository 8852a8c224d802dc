/*
 * Shows an informational dialog whose message and button label come from the "text" and "button"
 * arguments. onCreateView binds three TextViews by hand and throws NullPointerException naming the
 * first one it cannot find. setupContent reads that binding, so it must follow onCreateView; it
 * fills the texts and hands clicks on the button and the close control to separate listener
 * objects.
 */
package app.ui.handlers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.bonus.ActionHolder
import app.navhost.BaseDialogFragment
import app.ui.binding.InfoBinding
import app.ui.click.SwitchClickListener

class InfoDialogFragment : BaseDialogFragment() {
    var closeAction: ActionHolder? = null
    
    lateinit var binding: InfoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558438, container, false)
        // id is updated before each lookup so the error message reports the view that actually
        // failed.
        var id = 2131361947
        val view1 = ViewBindings.findChildViewById<TextView>(view, 2131361947)
        if (view1 != null) {
            id = 2131362442
            val view2 = ViewBindings.findChildViewById<TextView>(view, 2131362442)
            if (view2 != null) {
                id = 2131362919
                val view3 = ViewBindings.findChildViewById<TextView>(view, 2131362919)
                if (view3 != null) {
                    val layout = view as RelativeLayout
                    binding = InfoBinding(layout, view1, view2, view3)
                    return layout
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupContent() {
        val string = requireArguments().getString("text")
        binding.messageText.text = string
        
        val string2 = requireArguments().getString("button")
        binding.buttonText.text = string2
        
        // The button and the close control each get this dialog and their own kind number.
        binding.buttonText.setOnClickListener(ButtonClickListener(this, 0))
        binding.closeButton.setOnClickListener(SwitchClickListener(this, 1))
    }
}
