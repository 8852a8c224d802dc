/*
 * Ties an ActionReceiver to a composition through ReceiverEffectBody and DisposableEffect.
 */
package app.common

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember

@Composable
fun BroadcastReceiverEffect(
    context: Context,
    filterString: String,
    sentFrom: String? = null,
    sentFromOthers: Boolean = false,
    action: (intent: Intent) -> Unit
) {
    // Remembered without keys, so the action from the first composition is the one that is kept.
    val receiver = remember { ActionReceiver(action) }
    // The effect body is rebuilt only when one of its inputs changes.
    val effect = remember(context, filterString, sentFrom, sentFromOthers) {
        ReceiverEffectBody(context, receiver, filterString, sentFrom, sentFromOthers)
    }
    // Keyed on the remembered receiver, so the effect starts once and is disposed when it leaves
    // the composition.
    DisposableEffect(receiver, effect)
}
