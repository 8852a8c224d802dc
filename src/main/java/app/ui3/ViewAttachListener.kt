/*
 * Calls the map view's onStart on window attach and its onStop on detach.
 */
package app.ui3

import android.view.View

class ViewAttachListener(val observer: CustomMapView) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {observer.onStart()}
    override fun onViewDetachedFromWindow(v: View) {observer.onStop()}
}
