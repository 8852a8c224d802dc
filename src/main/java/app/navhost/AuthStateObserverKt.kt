/*
 * A composable that watches the view model's auth state and restarts the app once that state turns
 * false. The effect is keyed on the value, so it reruns on each change. The restart is skipped
 * when the context is not an Activity.
 */
@file:JvmName("AuthStateObserverKt")

package app.navhost

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import app.common.IntentUtils

@Composable
fun AuthStateObserver(authViewModel: AuthViewModel) {
    val isAuth by authViewModel.authStateFlow.collectAsState()
    val ctx = LocalContext.current

    LaunchedEffect(isAuth) {
        if (!isAuth) {
            val activity = ctx as? Activity
            if (activity != null) {
                IntentUtils.restartApp(activity)
            }
        }
    }
}
