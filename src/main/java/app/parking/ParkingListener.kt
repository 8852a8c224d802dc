package app.parking

import app.model.ParkingDoc

/** What a parking document row's button asks of its screen (app.ui.adapter.DocumentAdapter): pay it, or prolong it. */
interface ParkingListener {
    fun pay(doc: ParkingDoc)
    fun prolong(doc: ParkingDoc)
}
