package app.premium

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * PremiumFragment's graph, case 6 of the R8-merged `app.dashboard.ActionHandler` (outside the build): one route,
 * "start", drawn by PremiumNavContent.
 */
class PremiumGraph(
    private val fragment: PremiumFragment,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        val content = PremiumNavContent(fragment)
        builder.composable("start") { content(this, it) }
    }
}
