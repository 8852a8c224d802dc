/*
 * Decides whether the stored app token needs relogin, is empty, has expired or is valid, and
 * passes that event to the callback. invoke first waits for config loading, then calls hasCalled,
 * which checks a flag in the current preferences and then in the legacy storage. Every preferences
 * read or write goes through the owning store's lock.
 */
package app.core

import java.util.Date
import kotlin.concurrent.read
import kotlin.concurrent.write
import sid.sdk.app_token.utils.events.AppTokenEventsInside

internal class CheckAppTokenValidity(
  private val holder: AppComponents,
  private val callback: (AppTokenEventsInside) -> Unit,
) {
  suspend operator fun invoke() {
    val defaultSettings = holder.defaultSettings
    val localTokenStore = holder.repository

    // Waits for a running config load so that currentSettings below sees loaded values. A null job
    // means there is nothing to wait for.
    defaultSettings.configLoader.loadingJob?.join()

    // hasCalled can clear the token, so it has to run before loadAppToken. The cast throws if
    // repository is not a LocalTokenStore.
    val hasCalled = hasCalled(localTokenStore as LocalTokenStore)

    val token = localTokenStore.loadAppToken()

    val event =
      if (!hasCalled) {
        AppTokenEventsInside.RequireRelogin
      } else if (token == null) {
        AppTokenEventsInside.IsEmpty
      } else {
        // lifetime is configured in days
        val duration = defaultSettings.currentSettings().tokenLifetimeDays * 86400000L

        // The duration is days × 86400000 ms. For example, 30 days adds 2592000000 ms to
        // createTime. The check is strictly greater, so a token exactly at the boundary still
        // counts as valid.
        val hasExpired = Date().time > token.createTime + duration
        if (hasExpired) {
          AppTokenEventsInside.HasExpire
        } else {
          AppTokenEventsInside.IsValid
        }
      }

    callback(event)
  }

  /**
   * Returns true when any flag is found, and each such case also clears the stored token. The
   * flags are checked in order: the hex-keyed flag, which is removed once read; then
   * "sid_app_token_has_called", which is left in place and does not clear the token; then the
   * legacy flag.
   */
  private fun hasCalled(localTokenStore: LocalTokenStore): Boolean {
    val preferences = localTokenStore.preferences

    val storedFlag = localTokenStore.lock.read {
      preferences?.getBoolean("63324a6c636c39705a46396863484266644739725a5735666147467a58324e686247786c5a413d3d".hexToString(), false)
    }

    // storedFlag is null when preferences is null, so it counts as not set.
    val hasCalled = if (storedFlag == true) {
      localTokenStore.lock.write {
        if (preferences != null) {
          val editor = preferences.edit()
          editor.remove("63324a6c636c39705a46396863484266644739725a5735666147467a58324e686247786c5a413d3d".hexToString()).apply()
          editor.apply()
        }
      }
      localTokenStore.clearToken()
      true
    } else {
      val called = localTokenStore.lock.read {
        preferences?.getBoolean("sid_app_token_has_called", false)
      }
      called ?: false
    }

    if (hasCalled) {
      return true
    }

    // fall back to the older storage, which keeps the key as is
    val legacyStorage = localTokenStore.legacyStorage
    // The legacy lookup uses the key string exactly as written, without hexToString.
    val legacyFlag = legacyStorage.lock.read {
      legacyStorage.preferences?.getBoolean("63324a6c636c39705a46396863484266644739725a5735666147467a58324e686247786c5a413d3d", false)
    } ?: false

    if (legacyFlag) {
      localTokenStore.clearToken()
    }
    return legacyFlag
  }
}
