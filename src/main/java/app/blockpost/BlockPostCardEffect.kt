/*
 * Hides the ad when the card becomes invisible. The effect reruns only when isVisible changes, and
 * a visible card leaves showAd alone.
 */
package app.blockpost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
fun BlockPostCardEffect(
    isVisible: Boolean,
    showAd: MutableState<Boolean>,
) {
    LaunchedEffect(isVisible) {
        if (!isVisible) {
            if (showAd.value) {
                showAd.value = false
            }
        }
    }
}
