/*
 * Composable destination content that shows the premium screen, wired to the activity's back
 * handling.
 */
package app.premium

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import mso.MsoScreen as PremiumScreen

class PremiumNavContent(val fragment: PremiumFragment) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // requireActivity runs on each invocation, so the fragment must be attached then.
        val onBackPressed: () -> Unit = fragment.requireActivity().onBackPressedDispatcher::onBackPressed
        PremiumScreen(onBackPressed)
    }
}
