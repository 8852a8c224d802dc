/*
 * Renders a payment breakdown card with optional document amount and prepayment rows, a divider
 * when either is present, and a total row that is always shown. Amounts arrive as preformatted
 * strings and are displayed as given; no arithmetic happens here. Every value row shares one
 * layout: a weighted label on the left and the amount plus an info icon on the right.
 */
package payment

import ru.zennetix.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.common.defaultPadding
import app.ui3.DefaultCard
import app.style.AppColors
import app.style.TextStyles

@Composable
internal fun PaymentSummaryCard(
    modifier: Modifier = Modifier,
    documentAmount: String?,
    prepaymentAmount: String?,
    totalAmount: String)
{
    DefaultCard(
        modifier = modifier
    ) {
        // Skipped entirely when documentAmount is null.
        documentAmount?.let {
            Row(
                modifier = Modifier.defaultPadding(),
                verticalAlignment = Alignment.CenterVertically
            )
            {
                // weight(1f) takes the leftover width so the amount and icon sit against the right
                // edge, and a long label wraps instead of pushing them out.
                Text(
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .weight(1f),
                    text = "Сумма документа",
                    style = TextStyles.labelStyle
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically
                )
                {
                    Text(
                        modifier = Modifier
                            .padding(end = 5.dp),
                        text = "${documentAmount}",
                        style = TextStyles.body
                    )
                    // Decorative only. It has a null content description and no click handling, so
                    // it adds nothing for accessibility services.
                    Image(
                        painter = painterResource(R.drawable.ic_info_outline_20_slate_400),
                        contentDescription = null
                    )
                }
            }
        }

        // Uses the same layout as the document row and appears only when prepaymentAmount is
        // non-null.
        prepaymentAmount?.let {
            Row(
                modifier = Modifier.defaultPadding(),
                verticalAlignment = Alignment.CenterVertically
            )
            {
                Text(
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .weight(1f),
                    text = "Внесено по предоплате",
                    style = TextStyles.labelStyle
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically
                )
                {
                    Text(
                        modifier = Modifier
                            .padding(end = 5.dp),
                        text = "${prepaymentAmount}",
                        style = TextStyles.body
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_info_outline_20_slate_400),
                        contentDescription = null
                    )
                }
            }
        }

        // Separates the breakdown from the total. For example, when both optional amounts are null
        // there is no divider and the card holds only the total row.
        if (documentAmount != null || prepaymentAmount != null) {
            // 1dp line drawn as a filled spacer
            Spacer(
                modifier = Modifier
                    .defaultPadding()
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(AppColors.divider, RectangleShape)
            )
        }

        // Uses 20dp on all sides instead of defaultPadding, which gives the total row its own
        // bottom margin because this card has no trailing spacer.
        Row(
            modifier = Modifier.padding(20.dp),
            verticalAlignment = Alignment.CenterVertically
        )
        {
            Text(
                modifier = Modifier
                    .padding(end = 10.dp)
                    .weight(1f),
                text = "Итоговая сумма",
                style = TextStyles.labelStyle
            )
            Row(
                verticalAlignment = Alignment.CenterVertically
            )
            {
                Text(
                    modifier = Modifier
                        .padding(end = 5.dp),
                    text = "${totalAmount}",
                    style = TextStyles.body
                )
                Image(
                    painter = painterResource(R.drawable.ic_info_outline_20_slate_400),
                    contentDescription = null
                )
            }
        }
    }
}
