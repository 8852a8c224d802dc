/*
 * Two-argument function object that passes the permissions and request code straight to
 * MainView.showGallery.
 */
package app.manager.review

import ui.main.MainView

class ShowGalleryAction(private val mainView: MainView) : (Array<String>, Int) -> Unit {
    override fun invoke(permissions: Array<String>, requestCode: Int) = mainView.showGallery(permissions, requestCode)
}
