package app.ui.handlers

import android.view.View
import ru.zennetix.common.PopupMenuAction

/** The arrow on the first row of a popup menu (app.ui.adapter.MenuAdapter, kind 7): it closes the popup, choosing nothing. */
class ArrowClickListener(private val menu: PopupMenuAction, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = menu.popup.dismiss()
}
