package app.navhost

import androidx.lifecycle.ViewModel
import app.common.AppPreferences

abstract class BaseViewModel : ViewModel(), Refreshable {

    private var lastEventTime: Long = 0

    /**
     * Passes at most one event per second and returns null otherwise. Last 1000, now 1900 gives
     * null; now 2001 passes. A suppressed event does not move lastEventTime.
     */
    fun <T> throttleEvent(event: T): T? {
        val currentTime = System.currentTimeMillis()
        val interval = 1000L
        return if ((currentTime - interval) > lastEventTime) {
            Gf.a_2.a.b("interval - ${currentTime - lastEventTime} now - $currentTime lastEvent - $lastEventTime")
            lastEventTime = currentTime
            event
        } else null
    }

    val prefs: AppPreferences = AppPreferences.instance

    protected open fun getAnimationTag(): String? {
        return null
    }

    private val animationTagLazy = lazy { getAnimationTag() }

    /**
     * getAnimationTag runs during base construction, so overrides must not read subclass fields.
     * Defaults to true with a tag and false without.
     */
    var showAnimation: Boolean =
        animationTagLazy.value?.let { prefs.defaultPrefs.getBoolean(it, true) } ?: false
        set(value) {
            field = value
            val tag = animationTagLazy.value
            if (tag != null) {
                val editor = prefs.defaultPrefs.edit()
                editor.putBoolean(tag, value)
                editor.apply()
            } else {
                Gf.a_2.a.d("Using showAnimation property when showAnimationTag is null")
            }
        }
}
