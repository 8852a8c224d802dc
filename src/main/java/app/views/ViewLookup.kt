package app.views

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view bindings' lookup of a required child by id (androidx.viewbinding.ViewBindings), as the View screens call it. */
object ViewLookup {
    @JvmStatic
    fun findChild(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)

    @JvmStatic
    fun findChildViewById(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)
}
