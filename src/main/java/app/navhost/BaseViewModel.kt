package app.navhost

import androidx.lifecycle.ViewModel
import app.common.AppPreferences
import timber.log.Timber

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
            Timber.d("interval - ${currentTime - lastEventTime} now - $currentTime lastEvent - $lastEventTime")
            lastEventTime = currentTime
            event
        } else null
    }

    /** [throttleEvent] called on the event itself. */
    @JvmName("throttleSelf")
    fun <T> T.throttleEvent(): T? = throttleEvent(this)

    val prefs: AppPreferences = AppPreferences.instance

    /** The preference key of the screen's animation switch; subclasses override it as a property. */
    protected open val animationTag: String? = null

    private val animationTagLazy = lazy { animationTag }

    /** Read from the preferences on first use, once the subclass has set its tag. */
    private var showAnimationValue: Boolean? = null

    /**
     * getAnimationTag runs during base construction, so overrides must not read subclass fields.
     * Defaults to true with a tag and false without.
     */
    var showAnimation: Boolean
        get() = showAnimationValue
            ?: (animationTagLazy.value?.let { prefs.defaultPrefs.getBoolean(it, true) } ?: false).also { showAnimationValue = it }
        @JvmName("putShowAnimation")
        set(value) {
            showAnimationValue = value
            val tag = animationTagLazy.value
            if (tag != null) {
                val editor = prefs.defaultPrefs.edit()
                editor.putBoolean(tag, value)
                editor.apply()
            } else {
                Timber.d("Using showAnimation property when showAnimationTag is null")
            }
        }

    fun setShowAnimation(value: Boolean) {
        showAnimation = value
    }

    /** Called once the screen has handled the one-time event in the state; screens that keep one clear it. */
    open fun onEventHandled() {}

    open fun clearEvent() {}

    override fun refresh() {}
}
