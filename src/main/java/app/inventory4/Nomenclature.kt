/*
 * Holds an id, qrcode and type, plus photo strings and KeyValue params.
 */
package app.inventory4

data class Nomenclature(
    val id: Long,
    val qrcode: String,
    val type: String,
    val photo: List<String>,
    val params: List<KeyValue>
)
