package app.ui.screens

import S3.l_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import inventory.sheet.UsersScreen

internal class ScreenComposable(private val controller: l_2) {
        /**
         * The entry is ignored, so every back stack entry shows the same UsersScreen.
         */
        @Composable operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) =
                UsersScreen(onEvent=null, onLogout=controller::popBackStack, onScan=NavigateToCallAction(controller,0))
        }
