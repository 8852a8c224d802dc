/*
 * Turns a FilterState into a text callback that shows an AlertInfoDialog with that text and an
 * «Ок» button, tagged AlertInfoOkCallback, in its activity.
 */
package ui.main

import androidx.core.os.bundleOf
import app.insurance.SwitchFunction0
import app.ui.handlers.AlertInfoDialog

class MainViewAlertRef(private val f : FilterState) : (String) -> Unit {
    override fun invoke(p1: String) {
        val activity = f.requireActivity()
        AlertInfoDialog().apply {
            onConfirm = SwitchFunction0(activity, 2)
            arguments = bundleOf("text" to p1, "button" to "Ок")
        }.show(activity.supportFragmentManager, "AlertInfoOkCallback")
    }
}
