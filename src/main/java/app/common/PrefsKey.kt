/*
 * Holds a SharedPreferences instance together with one key string.
 */
package app.common

import android.content.SharedPreferences

class PrefsKey(val prefs: SharedPreferences, val key: String)
