/*
 * A serializable holder of optional brand and analytics strings, whose limit defaults to
 * Int.MAX_VALUE.
 */
package ui.service

import kotlinx.serialization.Serializable

@Serializable
data class LLCServiceBrands(
    val brands: String? = null,
    val limit: Int = Int.MAX_VALUE,
    val analytics: String? = null,
)
