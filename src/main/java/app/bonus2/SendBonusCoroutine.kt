/*
 * A null contact does nothing. Otherwise the contact becomes the view model's agent, and the state
 * takes its name, its formatted phone and a showData flag computed from the current sum.
 */
package app.bonus2

import app.common.formatPhone
import app.domain.BonusAgent
import kotlinx.coroutines.flow.update

class SendBonusCoroutine(
    private val contact: BonusAgent?,
    private val viewModel: SendBonusViewModel,
) {
    suspend fun run() {
        if (contact != null) {
            viewModel.agent = contact
            viewModel.stateFlow.update {
                // The first character is dropped before formatting, so "79991234567" is formatted
                // from "9991234567".
                val fullText = contact.phone.substring(1, contact.phone.length)
                val phone = fullText.formatPhone()
                it.copy(
                    showData = viewModel.isValidAmount(it.sum.text),
                    available = phone,
                    text = contact.name
                )
            }
        }
    }
}
