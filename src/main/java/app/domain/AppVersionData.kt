/*
 * Pairs the current app version with the minimum app version.
 */
package app.domain

import app.repository.AppVersion

data class AppVersionData(val appVersion: AppVersion,val minAppVersion: MinAppVersion)
