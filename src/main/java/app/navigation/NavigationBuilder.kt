package app.navigation

import androidx.navigation.NavOptionsBuilder
import app.vehicle.list.AddVehicle

/**
 * Navigation options by kind. Kind 3 (app.catalog.NavigateOnIdAction's photos step) leaves the adding flow behind,
 * as the garage graph's step from AddVehicle to the photos does; no caller in the build passes another kind.
 */
class NavigationBuilder(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        if (kind == 3) builder.popUpTo<AddVehicle> { inclusive = true }
    }
}
