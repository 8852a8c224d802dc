/*
 * Type-safe navigation route for the list; both display flags default to true.
 */
package app.manager.review

import kotlinx.serialization.Serializable

@Serializable
data class ManagerList(
    val showBack: Boolean = true,
    val showWorkWith: Boolean = true
)
