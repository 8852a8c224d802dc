package app.common

import android.app.Activity
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import app.navhost.ScopeProvider
import spay.sdk.internal.AppUtils
import ru.zennetix.ui.main.AppActivity

fun Activity.restartApp(intentsUri: Boolean) {
    // true drops any link. false reuses the scope URL, or else the deep link from the launching
    // intent.
    val eventUri = when(intentsUri) {
        true -> null
        false -> (this as? ScopeProvider)?.scope.let { scope ->
            if (scope != null) scope.url else AppUtils.parseDeepLink(intent)?.url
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
    AppUtils.commitSlideTransaction(supportFragmentManager, false) { }
}
