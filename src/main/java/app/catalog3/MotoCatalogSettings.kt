/*
 * Serializable singleton with no fields, so its type is its only content.
 */
package app.catalog3

import kotlinx.serialization.Serializable

@Serializable
data object MotoCatalogSettings
