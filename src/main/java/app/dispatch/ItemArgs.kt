package app.dispatch

import kotlinx.serialization.Serializable

/** A blog article's route. */
@Serializable
data class ItemArgs(val itemId: Long)
