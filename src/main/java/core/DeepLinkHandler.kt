package core

import android.app.Activity
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.domain.DeepLink
import app.repository.DeepLinkRouter
import ru.zennetix.R
import ui.main.MainHostFragment
import ui.main.MainView

/**
 * Opens an in-app link (autopoleapp://...) once the main screen is up: the first commit's link router
 * app.repository.DeepLinkRouter applies its rules and calls the opener of ui.main.MainView that AppActivity implements,
 * in the main screen's current tab; an opener whose part is not in the build logs the link.
 */
object DeepLinkHandler {
    fun handle(activity: Activity, link: DeepLink.Primary) {
        val host = (activity as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.fragmentContainer) as? MainHostFragment
        if (host == null) Log.i("DeepLinkHandler", "no main screen for ${link.text}") else DeepLinkRouter.route(activity as MainView, link)
    }
}
