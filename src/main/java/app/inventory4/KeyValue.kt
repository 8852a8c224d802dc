/*
 * Holds one string key and its value; Nomenclature lists these as params.
 */
package app.inventory4

data class KeyValue(
    val key: String,
    val value: String
)
