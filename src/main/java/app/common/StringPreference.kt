/*
 * A property delegate backed by one SharedPreferences key: reading gives null when the key is
 * absent, and writing stores the string.
 */
package app.common

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.reflect.KProperty

class StringPreference(private val prefs: SharedPreferences, private val key: String) {
	
	operator fun getValue(thisRef: Any?, property: KProperty<*>): String? {
		return prefs.getString(key, null)
	}
	
	operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
		prefs.edit {
			putString(key, value)
		}
	}
}
