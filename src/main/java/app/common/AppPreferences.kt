package app.common

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * The app's stored settings: the session (auth data as the JSON of its tokens), what the user last
 * chose and what the app cached. [prefs] holds them; [defaultPrefs] is the app's default store.
 */
class AppPreferences(context: Context) {

    val prefs: SharedPreferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    val defaultPrefs: SharedPreferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    val authData: String? by StringPreference(prefs, "auth_data")

    fun setAuthData(value: String?) = prefs.edit { putString("auth_data", value) }

    fun clearAuth() = setAuthData(null)

    var userName: String? by StringPreference(prefs, "user_name")

    var userIcon: String? by StringPreference(prefs, "user_icon")

    var region: String? by StringPreference(prefs, "region")

    var promotionTypes: String? by StringPreference(prefs, "promotion_types")

    var thumbnailsVersion: String? by StringPreference(prefs, "thumbnails_version")

    var firebaseToken: String? by StringPreference(prefs, "firebase_token")

    var appIcon: String? by StringPreference(prefs, "app_icon")

    /** The last parking data shown, as JSON. */
    var lastSavedParking: String? by StringPreference(prefs, "last_saved_parking")

    var isAppAutoIcon: Boolean
        get() = prefs.getBoolean("app_auto_icon", true)
        set(value) = prefs.edit { putBoolean("app_auto_icon", value) }

    var isFirstStart: Boolean
        get() = prefs.getBoolean("first_start", true)
        set(value) = prefs.edit { putBoolean("first_start", value) }

    /** Image cache size in bytes; 0 until the user picks one. */
    var cacheSize: Long
        get() = prefs.getLong("cache_size", 0L)
        set(value) = prefs.edit { putLong("cache_size", value) }

    /** When an SMS code was last sent, in milliseconds since the epoch. */
    var lastSendSmsCodeTime: Long
        get() = prefs.getLong("last_send_sms_code_time", 0L)
        set(value) = prefs.edit { putLong("last_send_sms_code_time", value) }

    /** When the update dialog was last put off ("Потом"), in milliseconds since the epoch. */
    var lastUpdateTime: Long
        get() = prefs.getLong("last_update_time", 0L)
        set(value) = prefs.edit { putLong("last_update_time", value) }

    /** -1: no filter chosen. */
    var inventoryFilterIndex: Int
        get() = prefs.getInt("inventory_filter_index", -1)
        set(value) = prefs.edit { putInt("inventory_filter_index", value) }

    var dealCalculationFilterIndex: Int
        get() = prefs.getInt("deal_calculation_filter_index", -1)
        set(value) = prefs.edit { putInt("deal_calculation_filter_index", value) }

    companion object {
        /** Set by the application when it starts. */
        @get:JvmName("currentInstance")
        lateinit var instance: AppPreferences

        @JvmStatic
        fun getInstance(): AppPreferences = instance
    }
}
