/*
 * Shows a dialog with three tappable views and reports which one was tapped to an optional
 * callback as index 0, 1 or 2, then closes the dialog. onCreateView fills binding from the
 * inflated layout, and setupContent reads binding, so setupContent only works after onCreateView
 * has returned normally.
 */
package app.ui.handlers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.news2.ActionCallback
import app.navhost.BaseDialogFragment
import app.ui.binding.FragmentActionsBinding

class ActionsFragment : BaseDialogFragment() {

    /**
     * Set only when all three views are found in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentActionsBinding

    /**
     * When null, a tap still dismisses the dialog but reports nothing.
     */
    var callback: ActionCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558436, container, false)
        // Binds the three action views, reporting the first one that is missing
        var id = 2131361946
        val firstAction = ViewBindings.findChildViewById<TextView>(view, 2131361946)
        if (firstAction != null) {
            id = 2131361947
            val secondAction = ViewBindings.findChildViewById<TextView>(view, 2131361947)
            if (secondAction != null) {
                id = 2131362211
                val thirdAction = ViewBindings.findChildViewById<TextView>(view, 2131362211)
                if (thirdAction != null) {
                    // The cast assumes the inflated root is a RelativeLayout; any other root type
                    // throws ClassCastException here.
                    val layout = view as RelativeLayout
                    binding = FragmentActionsBinding(layout, firstAction, secondAction, thirdAction)
                    return layout
                }
            }
        }
        // id still holds the lookup that failed. For example, if the first two views are found but
        // the third is not, id has been advanced twice, so the message names the third view's
        // resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Each view passes a fixed index, first 0, second 1, third 2, so the index depends on the view
     * and not on the order the listeners are attached.
     */
    override fun setupContent() {
        binding.firstAction.setOnClickListener {
            callback?.onAction(0)
            dismiss()
        }

        binding.thirdAction.setOnClickListener {
            callback?.onAction(2)
            dismiss()
        }

        binding.secondAction.setOnClickListener {
            callback?.onAction(1)
            dismiss()
        }
    }
}
