/*
 * A serializable singleton with no fields; because it is a data object, it has one instance and
 * its toString prints its name.
 */
package app.settings

import kotlinx.serialization.Serializable

@Serializable
data object AppSettings
