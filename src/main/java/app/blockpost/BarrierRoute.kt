/*
 * Defines the navigation route for the open-barrier dialog. It carries id as a string and number
 * as an integer query argument, the same keys and types that OpenBarrierDialogViewModel reads from
 * its SavedStateHandle.
 */
package app.blockpost

import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.navigation.toRouteArgument

sealed class BarrierRoute(
    val path: String,
) {
    class OpenBarrierRoute(path: String) : BarrierRoute(path) {
        companion object {
            val route = OpenBarrierRoute(
                path = "open_barrier_dialog?id=${"id".toRouteArgument()}&number=${
                    "number".toRouteArgument()
                }",
            )

            val arguments = arrayOf(
                navArgument("id") {
                    type = NavType.StringType
                },
                navArgument("number") {
                    type = NavType.IntType
                },
            ).toList()
        }
    }
}
