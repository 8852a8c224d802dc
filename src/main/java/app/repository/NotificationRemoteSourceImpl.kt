package app.repository

/** The notification source under the name the notification list uses. */
typealias NotificationRemoteSourceImpl = InfoRepository
