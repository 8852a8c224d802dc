/*
 * Renders a bonus payment card with an optional top-up caption, then a button that forwards clicks
 * to onPayClick.
 */
package payment

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.TextButton
import app.common.defaultPadding
import app.ui3.DefaultCard
import app.style.TextStyles

@Composable
internal fun BonusPayButton(
    modifier: Modifier = Modifier,
    topUpAmount: Int?,
    fullyPaid: Boolean,
    bonusEnabled: Boolean,
    onPayClick: () -> Unit)
{
    DefaultCard(modifier = modifier)
    {
        // Shown only for a non-null topUpAmount. For example, 150 gives "Пополнить на 150 ", then
        // the "icon" slot, which must be a key in iconPainters to render.
        topUpAmount?.let {
            Text(
                modifier = Modifier.defaultPadding(),
                text = buildAnnotatedString {
                    append("Пополнить на ${topUpAmount} ")
                    appendInlineContent("icon")
                    append(" и оплатить")
                },
                style = TextStyles.caption,
                inlineContent = iconPainters
            )
        }

        // Enabled only when the order is not fully paid and bonuses are on. A topUpAmount of zero
        // still counts as non-null and picks the top-up label.
        TextButton(
            modifier = Modifier.padding(20.dp),
            text = if (topUpAmount != null) "Пополнить и оплатить" else "Оплатить бонусами",
            enabled = !fullyPaid && bonusEnabled,
            fontSize = 16.sp,
            onClick = onPayClick
        )
    }
}
