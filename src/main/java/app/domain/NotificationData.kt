/*
 * The unread count is stored separately, not derived from items.
 */
package app.domain

data class NotificationData(
    val unreadCount: Int,
    val items: List<Notification>
)
