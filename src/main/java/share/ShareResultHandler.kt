package share

import android.content.Context
import app.colleague.BirthdayDialogUIState
import app.common.IntentUtils

/** What the birthday greeting's events do: close the dialog, copy the text, or send it by WhatsApp. */
class ShareResultHandler(private val context: Context, private val onDismissRequest: () -> Unit) :
    (BirthdayDialogUIState.Event) -> Unit {
    override fun invoke(event: BirthdayDialogUIState.Event) {
        when (event) {
            BirthdayDialogUIState.Event.NavigateBack -> onDismissRequest()
            is BirthdayDialogUIState.Event.CopyToClipBoard -> IntentUtils.copyToClipboard(context, event.text)
            is BirthdayDialogUIState.Event.SendToWhatsapp -> IntentUtils.openWhatsApp(context, event.phone, event.text)
        }
    }
}
