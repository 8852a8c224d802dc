/*
 * One notification with a read flag; the date may be null.
 */
package app.domain

import java.util.Date

data class Notification(
    val id: String,
    val read: Boolean,
    val text: String,
    val date: Date?
)
