/*
 * Turns the enabled flag on unless animation is skipped, in which case the flag is left unchanged.
 */
package app.ui3

import androidx.compose.runtime.MutableState

internal class AlphaPagerEnableJob(
    private val withoutAnimation: Boolean,
    private val enabled: MutableState<Boolean>
) {
    fun run() {
        if (!withoutAnimation) {
            enabled.value = true
        }
    }
}
