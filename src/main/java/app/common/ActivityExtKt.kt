package app.common

import android.app.Activity
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import app.navhost.ScopeProvider
import fragments.commitSlideTransaction
import fragments.extractDeepLink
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
