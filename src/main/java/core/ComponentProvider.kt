/*
 * Builds the ComponentName of AppActivity; get keeps only the application context, so an Activity
 * passed in is not held by the provider.
 */
package core

import android.content.ComponentName
import android.content.Context
import ru.zennetix.ui.main.AppActivity

/** The launcher component that restarts the app (AppActivity.IntentFactory). */
class ComponentProvider private constructor(private val context: Context) {
    fun launcherComponent() = ComponentName(context, AppActivity::class.java)

    companion object {
        fun get(context: Context) = ComponentProvider(context.applicationContext)
    }
}
