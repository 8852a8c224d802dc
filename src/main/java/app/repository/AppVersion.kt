package app.repository

/**
 * The installed app's version name, as the package manager gives it (AppVersionData pairs it with
 * the server's minimum, [app.domain.MinAppVersion]).
 */
data class AppVersion(val value: String)
