package app.model

/** A barrier (block post) the old API lists for the user (DeviceZennetix, zone lists). */
data class BlockPostUser(val name: String? = null)
