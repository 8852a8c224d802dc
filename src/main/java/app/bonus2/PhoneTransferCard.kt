/*
 * Draws a title and then a tappable phone field that changes its look with the transfer state. The
 * field shows the entered phone, or a hint when there is none, and an optional label is laid over
 * its top border. Both pieces sit in one Box, so the label paints over the field. clickableArea
 * receives the negation of the state's clicked flag together with the supplied callback.
 */
package app.bonus2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.style.AppColors.accent as ColorAccent
import app.style.AppColors.border as ColorBorder
import app.style.AppColors.hint as ColorHint
import app.style.TextStyles.Companion.body as TextStyleBody
import app.style.TextStyles.Companion.title as TextStyleTitle
import spay.sdk.internal.fontSizeOf
import app.common.bottomSpacing
import app.common.clickableArea
import app.common.topSpacing
import app.ui3.InputShape
import app.ui3.LabelHeight
import app.ui3.LabelHorizontalPadding

class PhoneTransferCard(private val viewModel: TransferUIState, private val onClick: () -> Unit) {

    @Composable
    operator fun invoke() {

        //* Перевод по номеру телефона
        BasicText(
            text = "Перевод по номеру телефона",
            modifier = Modifier.bottomSpacing(0.dp),
            style = TextStyleTitle,
        )

        //* Пейблы для ввода номера телефона
        Box(modifier = Modifier
            .topSpacing(15.dp)
            .clickableArea(!viewModel.clicked, onClick)
        ) {
            // Read once so that the text, the border colour and the label colour below all branch
            // on the same null check; null switches the field to hint text and hint styling.
            val phone = viewModel.phone
            // Padding before border moves the border down by half the label height, so the label
            // can straddle that line. Padding after border works as the inner text padding.
            BasicText(
                text = phone ?: "Введите номер или имя",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LabelHeight / 2)
                    .border(1.dp, if (phone == null) ColorBorder else ColorAccent, InputShape)
                    .padding(horizontal = 20.dp, vertical = 13.dp),
                style = TextStyleBody.copy(
                    color = if (phone == null) ColorHint else Color.Black
                )
            )

            // The label sits on the field's top border, its background hides the border line
            viewModel.title?.let {
                // Drawn after the field in the same Box, so it paints on top, and its white
                // background covers the piece of border it overlaps. Its colour is the reverse of
                // the field's: black while the phone is null, accent once a phone is set.
                BasicText(
                    text = it,
                    modifier = Modifier
                        .padding(start = 15.dp)
                        .height(LabelHeight)
                        .background(Color.White)
                        .padding(horizontal = LabelHorizontalPadding),
                    style = TextStyleBody.copy(
                        color = if (phone == null) Color.Black else ColorAccent,
                        fontSize = fontSizeOf(9)

                    ),

                )
            }
        }

    }
}
