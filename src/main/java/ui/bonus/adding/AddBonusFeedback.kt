/*
 * Serializable route with no arguments to the report page, reached from the form or the bank page.
 */
package ui.bonus.adding

import kotlinx.serialization.Serializable

@Serializable
internal data object AddBonusFeedback
