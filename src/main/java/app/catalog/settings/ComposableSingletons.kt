package app.catalog.settings

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope as m0_2

/**
 * Each lambda is created once in this object and the same instance is reused.
 */
object ComposableSingletons {

    val lambda1: @Composable m0_2.() -> Unit = {
        with(ResetButtonContent) { Content() }
    }

    val lambda2: @Composable m0_2.() -> Unit = {
        with(ApplyButtonContent) { Content() }
    }

}
