/*
 * Builds the contacts destination content: ContactsScreen, whose back action pops the given
 * controller's back stack.
 */
package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.contacts.ContactsScreen

internal fun AnimatedBackStackContent(
    navigator: NavHostController
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    val onBackClick: () -> Unit = navigator::popBackStack

    ContactsScreen(onBackClick)
}
