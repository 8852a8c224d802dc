/*
 * When invoked, registers three string-routed destinations on a navigation graph, so an instance
 * can serve as a NavHost builder lambda. The loading destination's content is built from the nav
 * controller, while the web-view and custom-tab destinations share the same owner callback.
 */
package catalog.favorite

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.core.CustomTabSsoScreen
import app.core.SsoGraphScreen
import app.core.SsoGraphScreen2

class NavHostBuilder(private val controller: NavHostController, private val owner: () -> Unit) :
    (NavGraphBuilder) -> Unit {
    override fun invoke(it: NavGraphBuilder) {
        // Routes are plain strings, so any navigate call that targets these destinations must use
        // exactly the same text.
        it.composable(
            "loading_sso_screen",
            content = SsoGraphScreen(controller)
        )
        it.composable(
            "web_view_sso_screen",
            content = SsoGraphScreen2(owner)
        )
        it.composable(
            "custom_tab_sso_screen",
            content = CustomTabSsoScreen(owner)
        )
    }
}
