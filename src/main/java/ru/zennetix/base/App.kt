/*
 * Runs process-wide setup in onCreate and gives Coil its image loader through CacheRepositoryImpl.
 * The night mode and AppMetrica are set up in every process, but all later setup runs only when
 * the current process name equals the package name. The later steps start analytics, the payment
 * SDK, Firebase and MapKit, then fill the repository singletons in dependency order. At the end
 * the code registers an observer for foreground and background changes and rebuilds the
 * notification channels. The public fields hold app-wide state that the background tasks and
 * activities share through this Application object.
 */
package ru.zennetix.base

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import app.auth.Session
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.yandex.mapkit.MapKitFactory
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import app.common.AppHolder
import app.common.AppPreferences
import common.AppForegroundObserver
import app.common.ImageUtils
import app.navhost.AppBackgroundTask
import app.navhost.AppTimeTask
import app.navhost.NetworkClients
import app.repository.ApiRequests
import app.repository.AppBiometric
import app.repository.AttachmentRepository
import app.repository.AuthRepository
import app.repository.BiometricTokenStore
import app.repository.BroadcastRegistry
import app.repository.CacheRepositoryImpl
import app.repository.DataRepository
import repository.EmployeeRepositoryImpl
import app.repository.PinSettings
import app.repository.ProfileRepositoryImpl
import app.repository.SessionRepository
import ru.zennetix.R
import spay.sdk.SPaySdkApp
import spay.sdk.SPaySdkInitConfig
import spay.sdk.api.InitializationResult
import spay.sdk.api.SPayStage
import timber.log.Timber

class App : Application(), ImageLoaderFactory {

    var isInBackground: Boolean = false
    var backgroundTime: Long = 0L

    /** Set when the PIN auto-lock fired (AppBackgroundTask); AppActivity then restarts into the PIN screen. */
    @JvmField
    var isInitialized: Boolean = false

    /** When the app last went to the background (AppTimeTask); 0 when not recorded. */
    @JvmField
    var startTimeMillis: Long = 0L

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    /**
     * Coil calls this when its singleton loader is first requested, which depends on
     * CacheRepositoryImpl.instance having been assigned in onCreate.
     */
    override fun newImageLoader(): ImageLoader {
        return CacheRepositoryImpl.requireInstance().createImageLoader()
    }

    override fun onCreate() {
        // Set before super.onCreate so the forced light mode is in place before any activity is
        // created.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate()
        val config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
        // Activated before the process check, so AppMetrica and its activity tracking run in every
        // process of the app.
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)
        val packageName = packageName
        val currentProcess = android.os.Process.myPid()
        val manager = getSystemService(ACTIVITY_SERVICE) as? ActivityManager
        val processName = if (manager != null) {
            // The process name is found by matching this pid among the running processes, and it
            // is null when the manager is missing or no process matches, which skips the rest of
            // setup.
            manager.runningAppProcesses.firstOrNull { it.pid == currentProcess }?.processName
        } else {
            null
        }

        // The rest of the setup runs only in the main process.
        if (packageName != processName) return

        // The null check keeps an Analytics instance that already exists instead of replacing it.
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        Analytics.track(Analytics.ArchiveEvent.APP_START)

        // The payment SDK is started against its production stage with the payment method active.
        SPaySdkApp.getInstance().initialize(
            SPaySdkInitConfig(
                this,
                environment = SPayStage.Prod,
                // ui.bonus.adding.NavigationConfigLambda case 8 (that file does not compile yet): a config error is logged.
                navigationConfig = { result -> if (result is InitializationResult.ConfigError) Timber.d(result.message) },
                isPaymentMethodActive = true,
            )
        )

        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY")
        MapKitFactory.setLocale("ru_RU")

        val app = this
        // The preferences are created first because AuthRepository, SessionRepository and
        // ProfileRepositoryImpl below take them as a constructor argument.
        val preferences = AppPreferences(app)
        AppPreferences.instance = preferences
        AppBiometric.instance = AppBiometric(app)
        BiometricTokenStore.instance = BiometricTokenStore(app)
        // Reuses an existing PinSettings or creates one and stores it as the shared instance.
        val pinSettings = PinSettings.instance ?: PinSettings().also { PinSettings.instance = it }
        // Only with PIN protection off is the saved session restored at startup: requests are
        // reset and given the parsed authData. With no saved authData nothing happens.
        if (!pinSettings.pinEnabled) {
            preferences.authData?.let {
                ApiRequests.reset()
                ApiRequests.setSession(Session.parse(it))
            }
        }
        // DataRepository and CacheRepositoryImpl must be assigned here before any VersionViewModel
        // or image load reads them.
        NetworkClients.instance = NetworkClients(applicationContext)
        ImageUtils.instance = ImageUtils(app)
        EmployeeRepositoryImpl.instance = EmployeeRepositoryImpl(app)
        DataRepository.instance = DataRepository(app)
        CacheRepositoryImpl.instance = CacheRepositoryImpl(app)
        AuthRepository.instance = AuthRepository(app, preferences)
        SessionRepository.instance = SessionRepository(app, preferences)
        ProfileRepositoryImpl.instance = ProfileRepositoryImpl(preferences)
        AppHolder.instance = AppHolder(app)
        AttachmentRepository.instance = AttachmentRepository(app)
        BroadcastRegistry.context = app

        val bonusRunner = AppBackgroundTask(app, 0)
        val timeTask = AppTimeTask(app, 0)
        val foregroundObserver = AppForegroundObserver(bonusRunner, timeTask)
        // Registering on the process lifecycle lets the observer drive both tasks on whole-app
        // foreground and background changes rather than on per-activity events.
        ProcessLifecycleOwner.get().lifecycle.addObserver(foregroundObserver)

        val serviceChannelId = getString(R.string.service_channel_id)
        val expected = setOf(serviceChannelId)
        val notificationManager = getSystemService(NotificationManager::class.java)!!
        // Deletes every notification channel except the service channel, so only that channel
        // remains from earlier installs.
        notificationManager.notificationChannels.forEach { channel ->
            if (channel.id !in expected) {
                notificationManager.deleteNotificationChannel(channel.id)
            }
        }

        val channelName = getString(R.string.service_channel_id)
        val channelDescription = getString(R.string.service_channel_name)
        // The channel id comes from service_channel_id, the same id PoleMessagingService posts to,
        // and its visible name comes from service_channel_name. Creating a channel whose id
        // already exists only updates its name and description, so this runs on every start.
        val channel = NotificationChannel(
            channelName, channelDescription,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        getSystemService(NotificationManager::class.java)!!.createNotificationChannel(channel)
    }
}
