package common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches the whole process (App registers it on ProcessLifecycleOwner): [onForeground] runs each time the app comes
 * to the foreground (AppBackgroundTask: the PIN auto-lock check), [onBackground] each time it leaves it (AppTimeTask:
 * records when it left).
 */
class AppForegroundObserver(private val onForeground: () -> Any?, private val onBackground: () -> Any?) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        onForeground()
    }

    override fun onStop(owner: LifecycleOwner) {
        onBackground()
    }
}
