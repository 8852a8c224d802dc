/*
 * Keeps the reset and apply row-content lambdas as single shared values, so every caller reuses
 * the same lambda instances.
 */
package app.catalog.settings

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

object ComposableSingletons {

    val lambda1: @Composable RowScope.() -> Unit = {
        with(ResetButtonContent) { Content() }
    }

    val lambda2: @Composable RowScope.() -> Unit = {
        with(ApplyButtonContent) { Content() }
    }

}
