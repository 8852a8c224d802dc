/*
 * Holds three mutable string fields; no value is parsed or checked.
 */
package app.model

data class DrivewayModel(
    var type_limit: String,
    var cnt_travel_by_limit: String,
    var cnt_travel: String
)
