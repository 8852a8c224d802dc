/*
 * Fieldless serializable singleton used as a navigation key, as in NavigateBack(SendBonus, true).
 */
package app.bonus2

import kotlinx.serialization.Serializable

@Serializable
data object SendBonus
