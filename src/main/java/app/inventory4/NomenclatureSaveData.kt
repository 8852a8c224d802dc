/*
 * Carries quantity, photos and status for an id; comment, zone and coordinates are nullable.
 */
package app.inventory4

data class NomenclatureSaveData(
    val id: Long,
    val inventory: String,
    val quantity: Int,
    val comment: String?,
    val zone: String?,
    val photo: List<String>,
    val longitude: Double?,
    val latitude: Double?,
    val status: Boolean
)
