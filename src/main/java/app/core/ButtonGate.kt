/*
 * Decides whether a labelled button is blocked, using a config cached in settings. If that cache
 * was never stamped, carries a version other than the repository's, or was last checked on another
 * calendar day, it runs the given disable job to completion and consults only the blocked-button
 * list. Otherwise it also rates the running SDK version against the cached policy, logs any
 * non-current rating, and blocks on an ERROR rating. Every blocked-list match is reported to
 * analytics.
 */
package app.core

import android.content.Context
import android.util.Log
import parsing.ErrorParser
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import sid.sdk.auth.repo.BuildConfigWrapper
import sid.sdk.global.analytics.models.AnalyticModels

class ButtonGate(
    val deviceInfoCollector: Repository,
    val configRepository: ConfigMarker,
    val settings: ConfigSource,
    val storage: SettingsStore,
    val analytic: AnalyticsReporter,
    val context: Context
) {
    suspend fun checkAllowed(label: String, disableButton: () -> Job): Boolean {
        val lastCheckTime = settings.getConfig().lastCheckTime
        val updateConfig = settings.getConfig().configVersion != configRepository.configVersion
        val currentTime = Calendar.getInstance().timeInMillis
        val lowercaseLabel = label.lowercase(Locale.ROOT)

        // A lastCheckTime of -1 marks a cache that was never checked.
        if (lastCheckTime == -1L || updateConfig) {
            disableButton().join()
            return isBlocked(lowercaseLabel)
        }

        val now = Calendar.getInstance()
        now.time = Date(currentTime)
        val lastCheck = Calendar.getInstance()
        lastCheck.time = Date(lastCheckTime)
        // Both day-of-year and year are compared, so a check made on day 45 of the previous year
        // still counts as stale.
        if (now.get(Calendar.DAY_OF_YEAR) != lastCheck.get(Calendar.DAY_OF_YEAR) ||
            now.get(Calendar.YEAR) != lastCheck.get(Calendar.YEAR)
        ) {
            disableButton().join()
            return isBlocked(lowercaseLabel)
        }

        // Config was checked today: rate the running SDK version against the cached policy
        val versionSDK = BuildConfigWrapper.versionSDK
        val policy = settings.getConfig().versions.policy
        // Conditions are tested top-down: with deprecated 5 and latest 8, version 5 rates WARNING,
        // 7 INFO and 8 CURRENT, but a listed blocked version is ERROR before any of those.
        val status = when {
            policy.blockedVersions.contains(versionSDK) -> VersionStatus.ERROR
            versionSDK <= policy.deprecatedVersion -> VersionStatus.WARNING
            versionSDK < policy.latestVersion -> VersionStatus.INFO
            else -> VersionStatus.CURRENT
        }
        if (status != VersionStatus.CURRENT) {
            val message = context.getString(status.messageRes, versionSDK)
            // Levels are picked by declaration position, so reordering VersionStatus entries
            // changes which level each status logs at.
            when (status.ordinal) {
                0 -> Log.e("CONFIG", message)
                1 -> ErrorParser.logWarning(4, "CONFIG", message)
                2 -> ErrorParser.logInfo(4, "CONFIG", message)
            }
        }
        return isBlocked(lowercaseLabel) || status == VersionStatus.ERROR
    }

    fun isBlocked(label: String): Boolean {
        // The match ignores case only because checkAllowed passes a lowercased label; the first
        // match is tracked once and yields true.
        return settings.getConfig().blockedButtons.firstOrNull { it.lowercase() == label }?.let {
            analytic.tracker.track(
                AnalyticModels.ButtonBlocked(
                    "blocked",
                    "android_1.0.1",
                    analytic.configRepository.userId(),
                    DeviceDescriptor.describe()
                )
            )
            true
        } ?: false
    }
}
