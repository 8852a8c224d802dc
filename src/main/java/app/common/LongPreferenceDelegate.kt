/*
 * Assignments to a delegated Long property are saved under key in SharedPreferences with an
 * asynchronous apply edit.
 */
package app.common

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.reflect.KProperty

class LongPreferenceDelegate(
    private val preferences: SharedPreferences,
    private val key: String
) {

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        preferences.edit {
            putLong(key, value)
        }
    }
}
