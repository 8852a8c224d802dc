/*
 * Serializable route with no arguments to the success page, pushed after a bonus is added.
 */
package ui.bonus.adding

import kotlinx.serialization.Serializable

@Serializable
internal data object AddBonusSuccess
