/*
 * Immutable record of one vehicle's identifying and location strings, integer *_allow values and
 * optional link ids, with property names matching the snake_case keys.
 */
package app.model

data class TransferCarTransit(
    val vin: String,
    val marka: String,
    val model: String,
    val gos_num: String,
    val parking_num: String,
    val sklad_num: String,
    val zona: String,
    val travel_allow: Int,
    val request_allow: Int,
    val create_act_allow: Int,
    val parking_num_allow: Int,
    val link_act_id: String?,
    val link_request_id: String?
) {
    /**
     * Camel-case read-only aliases that return the matching snake_case fields unchanged.
     */
    val gosNum: String get() = gos_num
    val parkingNum: String get() = parking_num
    val skladNum: String get() = sklad_num
}
