package ui.service

import androidx.fragment.app.FragmentActivity
import ru.zennetix.R
import app.navhost.FragmentHost

/**
 * Does nothing when neither the service_host fragment nor the activity is a FragmentHost.
 */
internal class RefreshFragmentAction(
    private val boundReceiver: FragmentActivity

) : () -> Unit {
    override fun invoke() {
        // The hosted fragment wins; the activity itself is the fallback.
        ((boundReceiver.supportFragmentManager.findFragmentById(R.id.service_host) as? FragmentHost)
            ?: boundReceiver as? FragmentHost)
            ?.getContentFragmentManager()?.refresh()
    }
}
