/*
 * DisposableEffect result that unregisters the given receiver from its context when the effect is
 * disposed.
 */
package app.common

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult

class UnregisterOnDispose(
    val context: Context, val receiver: ActionReceiver
) : DisposableEffectResult {
    override fun dispose() {
        context.unregisterReceiver(receiver)
    }
}
