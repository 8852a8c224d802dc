package app.dashboard

import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import app.common.IntentUtils.vibrateShort

// Runs when the thumb settles; anchor 1 means the swipe was completed.
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun TimeSwitcherEffect(
    mode: Int,
    context: Context,
    onComplete: () -> Unit,
    timeState: SwipeableState<Int>
) {
    // Anchor 1 means the swipe finished. It vibrates, reports, then animates back to 0 so the
    // track can be used again.
    if (mode == 1) {
        vibrateShort(context)
        onComplete()
        timeState.animateTo(0)
    }
}
