/*
 * Pairs a qrcode string with an inventory string in one value.
 */
package app.inventory4

data class NomenclatureQuery(
    val qrcode: String,
    val inventory: String
)
