/*
 * Wraps an inflated message layout and looks up its seven views once, as the properties initialize
 * in declaration order while the binding is constructed.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.zennetix.R

/** The anonymous message (layout message_fragment, app.manager.review.AnonymousMessageFragment): its views by id. */
class MessageFragmentBinding(private val view: View) : ViewBinding {
    /**
     * requireViewById throws IllegalArgumentException when an id is absent, so a layout missing
     * any of these fails while the binding is built, not when the view is first used.
     */
    val main = view.requireViewById<View>(R.id.message_back)
    val to = view.requireViewById<TextView>(R.id.message_to)
    val sendLL = view.requireViewById<LinearLayout>(R.id.message_send_ll)
    val messageText = view.requireViewById<EditText>(R.id.message_text)
    val rvFile = view.requireViewById<RecyclerView>(R.id.message_files)
    val send = view.requireViewById<View>(R.id.message_send)
    val progress = view.requireViewById<View>(R.id.message_progress)

    override fun getRoot(): View = view

    companion object {
        fun inflate(inflater: LayoutInflater) = MessageFragmentBinding(inflater.inflate(R.layout.message_fragment, null, false))
    }
}
