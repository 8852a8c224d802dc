/*
 * Wraps a single qrcode string as the only field of this value.
 */
package app.inventory4

data class NomenclatureInfoModel(
    val qrcode: String
)
