/*
 * Builds the start destination: LoginRoute with both its next and fallback callbacks bound to the
 * activity's navigateToLogin, and contacts reached through the shared controller. requireActivity
 * runs when the content composes, so the fragment must be attached by then.
 */
package app.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.common.navigateToLogin
import app.pincode.login.LoginRoute

internal fun LoginScreenContent(
    fragment: ComposeHostFragment,
    navigator: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val onLogin: () -> Unit = fragment.requireActivity()::navigateToLogin

    val onFallback: () -> Unit = fragment.requireActivity()::navigateToLogin

    LoginRoute(
        navigateNext = onLogin,
        navigateToLogin = onFallback,
        navigateToContacts = { navigator.navigate("contacts") }
    )
}
