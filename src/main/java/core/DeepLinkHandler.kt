package core

import android.app.Activity
import android.util.Log
import app.domain.TextResult

/**
 * Opens an in-app link (autopoleapp://...) once the main screen is up. The link table is app.repository.DeepLinkRouter,
 * which routes through ui.main.MainView; neither compiles yet, so links are logged and open nothing for now (README).
 */
object DeepLinkHandler {
    fun handle(activity: Activity, link: TextResult.Primary) {
        Log.i("DeepLinkHandler", "not routed yet: ${link.text}")
    }
}
