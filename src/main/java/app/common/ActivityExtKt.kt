package app.common

import android.app.Activity
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import app.navhost.ScopeProvider
import fragments.commitSlideTransaction
import fragments.extractDeepLink
import ru.zennetix.R
import ru.zennetix.ui.main.AppActivity

fun Activity.restartApp(intentsUri: Boolean) {
    // true drops any link. false reuses the scope URL, or else the deep link from the launching
    // intent.
    val eventUri = when(intentsUri) {
        true -> null
        false -> (this as? ScopeProvider)?.getScope().let { scope ->
            if (scope != null) scope.text else intent.extractDeepLink()?.text
        }
    }
    // Clears the whole task before starting a fresh AppActivity.
    finishAffinity()
    startActivity(
        AppActivity.IntentFactory.create(this, false)
            .setData(eventUri?.toUri())
    )
}

fun FragmentActivity.clearBackStack() {
    supportFragmentManager.commitSlideTransaction(false) { }
}

/**
 * Back to the start once the login or the PIN lock is done (or given up): AppActivity's container gets the splash,
 * which leads on to the main screen with a session and to the login without one.
 */
fun Activity.navigateToLogin(skipPromotions: Boolean = false) {
    val activity = this as? FragmentActivity ?: return restartApp(true)
    activity.supportFragmentManager.beginTransaction()
        .replace(R.id.fragmentContainer, ui.splash.SplashFragment().apply {
            arguments = android.os.Bundle().apply { putBoolean("skip_promotions", skipPromotions) }
        })
        .commitAllowingStateLoss()
}

/** The main screen (its bottom tabs, the home tab first) in AppActivity's container, as the splash hands it on. */
fun FragmentActivity.navigateToMain() {
    supportFragmentManager.beginTransaction()
        .replace(R.id.fragmentContainer, ui.main.MainHostFragment().apply {
            arguments = android.os.Bundle().apply { putBoolean("show_promotions", false) }
        })
        .commitAllowingStateLoss()
}
