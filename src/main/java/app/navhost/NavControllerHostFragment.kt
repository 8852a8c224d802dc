/*
 * Tracks whether a Compose nav stack is at its start destination and pops it back there by
 * broadcast. ComposeNavHost registers the pop-to-root receiver and updates atRoot on each back
 * stack change. isAuthenticated returns false at root; otherwise it broadcasts that action and
 * returns true.
 */
package app.navhost

import androidx.navigation.NavHostController
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import app.common.BroadcastReceiverEffect
import app.common.IntentUtils
import kotlinx.coroutines.flow.collectLatest

abstract class NavControllerHostFragment : Fragment(), AuthChecker {

    var atRoot = true // determined by whether there is something to pop back to or not

    abstract val actionScope: String
    abstract val actionSuffix: String

    @Composable
    fun ComposeNavHost(navController: NavHostController) {
        val context = LocalContext.current

        val suffix = actionSuffix

        BroadcastReceiverEffect(
            context = context,
            filterString = "ru.zennetix.actions.pop_to_root" + suffix,
            action = {
                navController.popBackStack(navController.graph.startDestinationId, false)
            }
        )

        LaunchedEffect(navController.currentBackStackEntryFlow) {
            navController.currentBackStackEntryFlow.collectLatest {
                // No previous entry means the current destination is the only entry left in the
                // stack.
                atRoot = navController.previousBackStackEntry == null
            }
        }
    }

    override fun isAuthenticated(): Boolean {
        if (atRoot) {
            return false
        }
        IntentUtils.sendBroadcastToSelf(requireContext(), Intent("ru.zennetix.actions.pop_to_root" + actionSuffix))
        return true
    }
}
