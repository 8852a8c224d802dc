/*
 * A write-only delegate: assigning an Int property stores it under key in the given
 * SharedPreferences.
 */
package app.common

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.reflect.KProperty

class IntPreference(private val prefs: SharedPreferences, private val key: String) {
	
	operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
		prefs.edit {
			putInt(key, value)
		}
	}
}
