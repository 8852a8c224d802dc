package app.navhost

import S3.L
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.i
import app.common.BroadcastReceiverEffect
import app.common.sendBroadcastToSelf
import app.navigation.popToRoot
import app.util.MessageFormatter
import kotlinx.coroutines.flow.collectLatest

abstract class NavControllerHostFragment : i(), AuthChecker {

    var atRoot = true // determined by whether there is something to pop back to or not

    abstract fun getActionScope(): String
    abstract fun getActionSuffix(): String

    @Composable
    fun ComposeNavHost(navController: L) {
        val context = LocalContext.current

        val suffix = getActionSuffix()

        // The suffix scopes the action so each host pops only its own stack on this broadcast.
        BroadcastReceiverEffect(
            context = context,
            action = "ru.zennetix.actions.pop_to_root" + suffix,
            onReceive = {
                navController.popToRoot()
            }
        )

        LaunchedEffect(navController.E) {
            navController.E.collectLatest {
                // Recomputed on every emission. It is at root when there is nothing to pop back
                // to.
                atRoot = navController.l() == null
            }
        }
    }

    /**
     * Returns false at root. Otherwise it broadcasts pop-to-root for this host and returns true.
     */
    override fun isAuthenticated(): Boolean {
        if (atRoot) {
            return false
        }
        requireContext().sendBroadcastToSelf(
            Intent(MessageFormatter.format("ru.zennetix.actions.pop_to_root", getActionSuffix()))
        )
        return true
    }
}
