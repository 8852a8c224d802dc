/*
 * Type-safe start route of the bonus graph; AddBonus() means sum 0 and outerFlow false.
 */
package ui.bonus.adding

import kotlinx.serialization.Serializable

@Serializable
internal data class AddBonus(val sum: Int = 0, val outerFlow: Boolean = false)
