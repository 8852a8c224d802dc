/*
 * Pairs a notification's title with its text, both plain strings.
 */
package app.domain

data class NotificationSettings(val title: String, val text: String)
