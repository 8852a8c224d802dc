/*
 * Wraps a MainView as a Car callback forwarding to onCarSelected.
 */
package ui.main

import app.model.Car

class MainViewFilterUpdateRef(private val receiver: MainView) : (Car) -> Unit {
    override fun invoke(car: Car) {
        receiver.onCarSelected(car)
    }
}
