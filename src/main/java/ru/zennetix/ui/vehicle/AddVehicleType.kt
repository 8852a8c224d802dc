package ru.zennetix.ui.vehicle

/** How a vehicle is added: by its VIN, or by a photo of its registration document (СТС). */
enum class AddVehicleType {
    VIN, DOCUMENT
}
