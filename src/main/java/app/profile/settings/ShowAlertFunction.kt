/*
 * Callback that takes a text and shows an AlertInfoDialog on the fragment's activity. The dialog
 * shows that text with a fixed button label, and confirming it runs SignOutFunction for that
 * activity.
 */
package app.profile.settings

import app.utils.BundleUtils
import app.ui.handlers.AlertInfoDialog

class ShowAlertFunction (private val item: ProfileSettingsFragment) : Function1<String, Unit> {
    override fun invoke(text: String) {
        // This throws if the fragment is no longer attached when the callback runs.
        val activity = item.requireActivity()
        val callback = SignOutFunction(activity, 9)
        val arguments = BundleUtils.bundleOf("text", text, "button", "Ок")
        val alertDialog = AlertInfoDialog()
        alertDialog.onConfirm = callback
        alertDialog.arguments = arguments
        alertDialog.show(activity.supportFragmentManager, "AlertInfoOkCallback")
    }
}
