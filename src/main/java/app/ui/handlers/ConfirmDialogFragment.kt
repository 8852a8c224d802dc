/*
 * Shows a confirmation dialog whose message and button label come from the "text" and "button"
 * arguments. onCreateView binds three TextViews by hand. setupContent reads that binding, fills in
 * the texts and wires the clicks. Confirming goes through ClickListener kind 0, which runs
 * confirmAction and then dismisses.
 */
package app.ui.handlers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.bonus.SupplierAction
import app.navhost.BaseDialogFragment
import app.ui.binding.DualRootBinding
import app.ui.dialogs.DialogClickListener

class ConfirmDialogFragment : BaseDialogFragment() {
    /**
     * Optional; when it is null, confirming only dismisses the dialog.
     */
    var confirmAction: SupplierAction? = null
    var dismissCallback: (() -> Unit)? = null
    
    lateinit var binding: DualRootBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558437, container, false)
        // id tracks the lookup in progress, so the exception names the first view missing from the
        // inflated layout.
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
                    binding = DualRootBinding(layout, view1, view2, view3)
                    return layout
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupContent() {
        val string = requireArguments().getString("text")
        (binding.secondView as TextView).text = string
        
        val string2 = requireArguments().getString("button")
        (binding.firstView as TextView).text = string2
        
        binding.firstView.setOnClickListener(DialogClickListener(this, 1))
        // Kind 0 makes ClickListener cast its target to this class, invoke confirmAction if set,
        // and dismiss.
        binding.titleText.setOnClickListener(ClickListener(this, 0))
    }
}
