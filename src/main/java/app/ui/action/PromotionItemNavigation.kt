package app.ui.action

import android.content.Context
import app.common.IntentUtils

/**
 * What ActionScreen does with the item view model's event: a link opens (an app link through the
 * activity), a phone is dialled, and Empty (set once an error dialog is dismissed) leaves the screen.
 */
fun PromotionItemUIState.Event.navigate(context: Context, navigateBack: () -> Unit) {
    when (this) {
        is PromotionItemUIState.Event.HandleLink -> IntentUtils.openUrlSafely(context, uri)
        is PromotionItemUIState.Event.CallPhone -> IntentUtils.dialNumber(context, phone, null)
        PromotionItemUIState.Event.Empty -> navigateBack()
    }
}
