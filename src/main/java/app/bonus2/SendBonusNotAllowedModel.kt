/*
 * Describes what a screen shows when a bonus transfer can't be sent: a message, a drawable, the
 * drawable's horizontal alignment, and the button's title and arrow direction. Three companion
 * presets cover an empty balance, a used-up daily transfer limit, and both at once.
 */
package app.bonus2

import ru.zennetix.R
import androidx.annotation.DrawableRes
import androidx.compose.ui.Alignment

/**
 * The image must be a drawable resource id. The button defaults to the top-up label with a forward
 * arrow unless a preset overrides them.
 */
data class SendBonusNotAllowedModel(
    val title: String,
    @param:DrawableRes val image: Int,
    val imageAlignment: Alignment.Horizontal,
    val buttonTitle: String = "Пополнить баланс",
    val buttonArrowRight: Boolean = true,
) {
    companion object {
        /**
         * Only the balance is empty, so the default top-up button with a forward arrow applies,
         * and the image is centered.
         */
        val NoBalance =
            SendBonusNotAllowedModel(
                title = "Баланс совсем опустел, сначала пополни его, " +
                        "а потом возвращайся!",
                image = R.drawable.pic_struct7,
                imageAlignment = Alignment.CenterHorizontally,
                buttonArrowRight = true
            )

        /**
         * This is the only preset with its own button: a wait label, and buttonArrowRight false
         * puts the arrow at the start, rotated 180 degrees.
         */
        val LimitExhausted =
            SendBonusNotAllowedModel(
                title = "На сегодня лимит переводов исчерпан," +
                        " возвращайся завтра!",
                image = R.drawable.pic_struct9,
                imageAlignment = Alignment.End,
                buttonTitle = "Подождать",
                buttonArrowRight = false
            )

        /**
         * Both limits are hit, but the default top-up button is kept because the message asks to
         * top up first; the image aligns to the end as in LimitExhausted.
         */
        val LimitAndBalanceEmpty =
            SendBonusNotAllowedModel(
                title = "На сегодня лимит переводов закончился," +
                        " да и баланс опустел. Возвращайся завтра, но " +
                        "прежде пополни баланс!",
                image = R.drawable.pic_struct8,
                imageAlignment = Alignment.End,
                buttonArrowRight = true
            )
    }
}
