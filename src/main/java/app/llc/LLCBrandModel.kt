/*
 * Holds a brand name together with an optional logo string that may be null.
 */
package app.llc

data class LLCBrandModel(
    val name: String,
    val logo: String?
)
