package app.common

import android.content.Context
import android.content.IntentFilter
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.content.ContextCompat

/**
 * The body of BroadcastReceiverEffect: registers [receiver] for [filterString] while the effect is
 * in composition. [sentFrom] is the permission a sender must hold; only with [sentFromOthers] do
 * broadcasts from other apps reach it.
 */
class ReceiverEffectBody(
    private val context: Context,
    private val receiver: ActionReceiver,
    private val filterString: String,
    private val sentFrom: String?,
    private val sentFromOthers: Boolean,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val flags = if (sentFromOthers) ContextCompat.RECEIVER_EXPORTED else ContextCompat.RECEIVER_NOT_EXPORTED
        ContextCompat.registerReceiver(context, receiver, IntentFilter(filterString), sentFrom, null, flags)
        return UnregisterOnDispose(context, receiver)
    }
}
