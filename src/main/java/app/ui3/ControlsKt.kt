/*
 * Two BoxScope overlays, each aligned inside the caller's Box. Indicator shows a centred spinner
 * only while enabled. Toggle shows the pull-to-refresh indicator at the top centre, with a
 * transparent background and the primary colour.
 */
@file:JvmName("ControlsKt")
package app.ui3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.style.AppColors

@JvmName("Indicator")
@Composable
fun BoxScope.Indicator(enabled: Boolean, color: Color = AppColors.primary) {
    // When disabled, nothing is emitted, and the Box shows only its other children.
    if (enabled) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = color
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BoxScope.Toggle(
    enabled: Boolean, state: PullRefreshState
) {
    // The first positional argument is the refreshing flag, so enabled means refreshing. The state
    // should be the same PullRefreshState given to the Box's pullRefresh modifier.
    PullRefreshIndicator(
        enabled,
        state,
        Modifier.align(Alignment.TopCenter),
        backgroundColor = Color.Transparent,
        contentColor = AppColors.primary
    )
}
