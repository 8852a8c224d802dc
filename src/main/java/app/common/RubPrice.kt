@file:JvmName("RubPrice")

package app.common

/** [formatRubPrice] in the call form the legacy screens use: `formatRubPrice(sum)`. */
fun formatRubPrice(value: String): String = value.formatRubPrice()
