package app.insurance

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/** TypeListFragment's graph: the one route "types", the insurance type list. */
internal class AddVehicleCallback(private val fragment: TypeListFragment) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        val content = TypeListRouteContent(fragment)
        builder.composable("types") { content.invoke(this, it) }
    }
}
