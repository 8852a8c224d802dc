/*
 * Serializable start route for the news list, back button shown unless disabled.
 */
package app.news

import kotlinx.serialization.Serializable

@Serializable
data class NewsList(
    val showBackButton: Boolean = true,
)
