package app.repository

/** The session holder goes by this name in the repositories too. */
typealias SessionHolder = ApiRequests
