/*
 * Pairs the identifier of a created service with its date.
 */
package app.domain

import java.util.Date

data class CreatedService(
    val id: String,
    val date: Date,
)
