/*
 * Holds two pass strings and a flag for a bold title. It has data-class equality and copy.
 */
package app.ui3

data class DrivewayInfoModel(
    val perpetualPass: String,
    val dayPass: String,
    val boldTitle: Boolean,
)
