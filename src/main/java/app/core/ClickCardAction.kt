/*
 * Click handler that passes the card, and a copy of its click whose isEnabled is read from the
 * state at invoke time, to an optional callback.
 */
package app.core

import sid.sdk.ui.models.root.Click
import sid.sdk.ui.models.root.ELKData

private class ClickCardAction(
    private val onSelect: ((ELKData.InfoCardLong, Click?) -> Unit)?,
    private val card: ELKData.InfoCardLong,
    private val click: Click?,
    private val enabled: MutableState2<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        onSelect?.invoke(card, click?.copy(isEnabled = enabled.value))
    }
}
