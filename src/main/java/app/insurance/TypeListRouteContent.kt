/*
 * Supplies a destination's composable content by wiring the activity's back dispatcher and an
 * InsuranceTypeNavigation for the fragment into TypeListScreen.
 */
package app.insurance

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.navhost.AnimatedContentFunction

internal class TypeListRouteContent(
    private val fragment: TypeListFragment,
) : AnimatedContentFunction {
    @Composable
    override fun invoke(
        root_step: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        val activity = fragment.requireActivity()
        val onBackPress = activity.onBackPressedDispatcher
        // Remembered per dispatcher, so recompositions pass the same callback instance instead of
        // a new method reference each time.
        val onBack = remember(onBackPress) { onBackPress::onBackPressed }
        val navigateToByKey = remember(fragment) { InsuranceTypeNavigation(fragment) }
        TypeListScreen(
            onBack,
            navigateToByKey,
        )
    }
}
