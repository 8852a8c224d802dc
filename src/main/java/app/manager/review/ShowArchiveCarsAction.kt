/*
 * Function object that forwards each call to MainView.showArchiveCars.
 */
package app.manager.review

import ui.main.MainView

class ShowArchiveCarsAction(private val mainView: MainView) : () -> Unit {
    override fun invoke() = mainView.showArchiveCars()
}
