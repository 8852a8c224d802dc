/*
 * Loads the app's server configuration and a list of store apps, caching them in memory for other
 * screens to read. fetchInfo and loadSettings both call getNetworkSettings().getVersion() but keep
 * separate time-stamped caches: five minutes for the whole AppInfo, one hour for its requests
 * part. The store list loads only when getState is first called, which checkUpdates does.
 * Coroutines started here run on Main, and uncaught failures are logged.
 */
package app.repository

import app.common.AppPreferences
import app.common.LoadResult
import common.getNetworkSettings
import app.common.nullIfBlank
import app.domain.MinAppVersion
import app.domain.NotificationSettings
import app.domain.OfferResult
import app.domain.OfferResult.Kind
import app.domain.OfferResult.Mode
import app.logging.Logger2
import app.model.AppInfo
import app.model.AppInfo.Notifications
import app.model.AppInfo.Requests
import app.repository.AppIcon
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import androidx.lifecycle.AndroidViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import android.app.Application
import java.util.Date

class DataRepository(val app2: Application) : AndroidViewModel(app2), CoroutineScope {

  companion object {
    var instance: DataRepository? = null

  }

  var items: ArrayList<app.domain.StoreApp>? = null
  val prefs = AppPreferences.getInstance()

  /**
   * Null means loading has not started yet. Loading(0) marks it in progress, and Success or Error
   * is the final value.
   */
  private val state = MutableStateFlow<LoadResult<List<app.domain.StoreApp>>?>(null)
  var cachedInfo: AppInfo? = null
  var cachedInfoAt: Long = 0L
  var lastDialog: NotificationSettings? = null
  var cachedSettings: Requests? = null
  var cachedSettingsAt: Long = 0L

  /**
   * The handler is keyed by CoroutineExceptionHandler, so uncaught failures in launched coroutines
   * go to CoroutineErrorHandler.
   */
  override val coroutineContext: CoroutineContext
    get() = Dispatchers.Main + CoroutineErrorHandler(CoroutineExceptionHandler)

  fun getAppIcon(): AppIcon {
    val name = prefs.appIcon ?: ""
    return try {
      // first throws when nothing matches, including when the preference is unset. The catch then
      // falls back to the icon the app currently shows.
      AppIcon.icons.first { it.toString() == name }
    } catch (e: Exception) {
      app2.getCurrentIcon()
    }
  }

  // Switches the state to loading on first access and starts loading once.
  fun getState(): MutableStateFlow<LoadResult<List<app.domain.StoreApp>>?> {
    state.run {
      if (value == null) {
        // compareAndSet is retried until it succeeds in swapping in Loading(0). Only then is the
        // single load launched.
        while (true) {
          val current = value
          if (compareAndSet(current, LoadResult.Loading(0))) break
        }
        launch {
          state.value = try {
            // NewVersionsLambda receives this repository, and its result becomes Success. Any
            // Exception it throws is stored as Error instead of escaping.
            LoadResult.Success(NewVersionsLambda(this@DataRepository)())
          } catch (e: Exception) {
            LoadResult.Error(e)
          }
        }
      }
      return this
    }
  }

  // Cached for five minutes.
  suspend fun fetchInfo(): AppInfo {
    val cached = cachedInfo
    // Example: info stored at time t is reused up to t+299999 ms. At t+300000 it is fetched again.
    if (cached != null && cachedInfoAt + 300000L > Date().time) {
      return cached
    }
    val info = getNetworkSettings().getVersion()
    cachedInfo = info
    cachedInfoAt = Date().time
    // lastDialog is refreshed only on a network fetch, never when the cached info is returned.
    lastDialog = settingsFrom(info.notifications?.start)
    return info
  }

  suspend fun fetchTimeout(): Long {
    val info = fetchInfo()
    // Converts minutes to milliseconds. For example, 30 gives 1,800,000.
    return info.notificationDuration * 60 * 1000.toLong()
  }

  /**
   * CheckAppUpdates' check, ListPageSource.isCacheExpired on this repository (the first commit's SettingsRepository):
   * an update may be offered when none was put off («Потом» records the time) or when the server's period
   * (period_notify, minutes) has passed since; at exactly that moment not yet.
   */
  suspend fun isLatestVersion(): Boolean {
    val lastUpdate = prefs.lastUpdateTime
    return lastUpdate <= 0 || fetchTimeout() + lastUpdate < Date().time
  }

  /** The stores' versions (getState), for CheckAppUpdates. */
  fun checkUpdates() = getState().filterNotNull()

  fun isEnabled(): Boolean {
    return prefs.isAppAutoIcon
  }

  fun setAppIcon(appIcon: AppIcon) {
    prefs.appIcon = appIcon.toString()
  }

  suspend fun fetchAppIcon(): AppIcon {
    // A null icon, or a lookup that throws, both give MainIcon.
    return fetchInfo().icon?.let { icon ->
      try {
        AppIcon.icons[icon]
      } catch (e: Exception) {
        AppIcon.MainIcon
      }
    } ?: AppIcon.MainIcon
  }

  suspend fun fetchName(): MinAppVersion {
    val info = fetchInfo()
    return MinAppVersion(info.version)
  }

  /** The installed version (AppVersionDataCoroutine). */
  fun getAppVersion(): AppVersion =
    AppVersion(app2.packageManager.getPackageInfo(app2.packageName, 0).versionName.orEmpty())

  /** The server's minimum version, as [fetchName] gives it (AppVersionDataCoroutine). */
  suspend fun getMinAppVersion(): MinAppVersion = fetchName()

  suspend fun fetchMessage(): NotificationSettings? {
    val info = fetchInfo()
    return settingsFrom(info.notifications?.start)
  }

  suspend fun fetchDialog(): NotificationSettings? {
    val info = fetchInfo()
    return settingsFrom(info.notifications?.barriers)
  }

  // Cached for one hour.
  suspend fun loadSettings(): Requests? {
    // Example: settings stored at t are served until just before t+3,600,000 ms. This cache is
    // independent of fetchInfo's.
    cachedSettings?.takeIf { cachedSettingsAt + 60 * 60 * 1000L > System.currentTimeMillis() }?.let { return it }
    val info = getNetworkSettings().getVersion()
    cachedSettings = info.requests
    cachedSettingsAt = System.currentTimeMillis()
    return info.requests
  }

  suspend fun resolveAccess(
    mode: Mode,
    kind: Kind,
  ): OfferResult {
    // Missing requests in the response make every kind unavailable.
    val settings = loadSettings() ?: return OfferResult.Unavailable

    val allowed = when (kind) {
      Kind.JOB_LIST -> pick(mode, settings.catalog).new
      // A null all flag counts as not allowed.
      Kind.JOB_DELETE -> pick(mode, settings.catalog).all == true
      Kind.JOB_ACCEPT -> pick(mode, settings.catalog).asp
      Kind.TIMECARD_WRITE -> pick(mode, settings.card).new
      Kind.TIMECARD_DELETE -> pick(mode, settings.card).asp
    }
    if (!allowed) return OfferResult.Unavailable

    // Relies on Kind's ordering. Kinds from JOB_LIST through JOB_ACCEPT take their texts from
    // catalog, and the rest from card.
    val source = if (kind in Kind.JOB_LIST..Kind.JOB_ACCEPT) settings.catalog else settings.card
    // Blank titles and texts become null. Blank button labels fall back to the defaults.
    return OfferResult.Available(
      heading = source.title.nullIfBlank(),
      message = source.text.nullIfBlank(),
      confirm = source.btn.accept.nullIfBlank() ?: "Да",
      cancel = source.btn.cancel.nullIfBlank() ?: "Нет"
    )
  }

  /**
   * Any mode other than AUTO selects the moto settings.
   */
  private fun pick(mode: Mode, s: Requests.Settings) =
    if (mode == Mode.AUTO) s.auto else s.moto

  /**
   * Only an item whose status is true yields settings. A false status gives null, as a missing
   * item does.
   */
  private fun settingsFrom(item: Notifications.Item?): NotificationSettings? {
    if (item == null) return null
    return when (item.status) {
      true -> NotificationSettings(item.title, item.text)
      false -> null
    }
  }

  class CoroutineErrorHandler(
    key: CoroutineContext.Key<*>,
  ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Logs the failure instead of rethrowing, so the scope keeps running.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      Logger2.e(exception)
    }
  }
}
