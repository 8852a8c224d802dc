/*
 * Holds the data for one contact card. It can list buildings, each with its own map settings, area
 * and entrance, which the card uses instead of the contact's while that building is selected.
 */
package app.contact.ui

import app.ui3.MapLocation
import app.ui3.MapProperties

data class ContactModel(
    val title: String,
    val address: String,
    val workTime: String,
    val mapProperties: MapProperties = MapProperties(
        location = MapLocation(59.89781573552732, 30.52195023748513),
        zoom = 15.693841f
    ),
    val buildings: List<Building> = emptyList(),
    val area: List<List<MapLocation>> = emptyList(),
    val entrance: MapLocation
) {

    data class Building(
        val title: String,
        val mapProperties: MapProperties?,
        val area: List<List<MapLocation>>,
        val entrance: MapLocation
    )
}
