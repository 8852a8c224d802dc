/*
 * A serializable singleton with no fields, so it carries no data.
 */
package ui.service

import kotlinx.serialization.Serializable

@Serializable
data object LLCService
