/*
 * Wraps one string, marka, in a data class with value equality.
 */
package app.model

data class BrandModel(
    val marka: String
)
