/*
 * A serializable singleton with no fields, a distinct type from CreatePinCode.
 */
package app.settings

import kotlinx.serialization.Serializable

@Serializable
data object DeletePinCode
