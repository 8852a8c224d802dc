/*
 * Function object that forwards each call to MainView.showAlert.
 */
package app.manager.review

import ui.main.MainView

class ShowAlertAction(private val mainView: MainView) : () -> Unit {
    override fun invoke() = mainView.showAlert()
}
