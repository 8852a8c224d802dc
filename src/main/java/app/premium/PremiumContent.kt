/*
 * Holds three fixed Russian-language content blocks for a premium screen. Each is a composable
 * lambda with a ColumnScope receiver, so a caller can place it inside any Column. All three share
 * one layout: a BasicText heading with zero top padding, then rows built by iconLabel, headerRow
 * or captionRow. The spacing between rows comes only from the Modifier passed to each row. Nothing
 * here holds state, and each block is a val, so one lambda instance serves every call.
 */
package app.premium

import ru.zennetix.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.bottomPadding
import app.common.topPadding
import app.style.AppColors
import app.style.TextStyles

object PremiumContent {

    val featuresCard: @Composable (ColumnScope.() -> Unit) =
        {
            BasicText(
                text = "Преимущества",
                style = TextStyles.body,
                modifier = Modifier.topPadding(0.dp)
            )

            iconLabel(
                iconRes = R.drawable.ic_premium_auto_wash_24,
                title = "Круглосуточная автомойка",
                Modifier.padding(vertical = 20.dp)
            )

            iconLabel(
                iconRes = R.drawable.ic_premium_quality_48,
                title = "Высокое качество моющих средств"
            )

            iconLabel(
                iconRes = R.drawable.ic_premium_oil_48,
                title = "Профессиональное оборудование",
                Modifier.padding(vertical = 20.dp)
            )

            iconLabel(
                iconRes = R.drawable.ic_premium_drive_48,
                title = "Начисление проездов",
                Modifier.padding(bottom = 10.dp)
            )

            headerRow(
                Modifier.padding(start = 60.dp, end = 20.dp),
                header = "пополнение карты на 200\u00a0₽",
                caption = "+2",
            )

            headerRow(
                Modifier.padding(start = 60.dp, end = 20.dp),
                header = "пополнение карты на 500\u00a0₽",
                caption = "+6",
            )

            headerRow(
                Modifier.padding(start = 60.dp, end = 20.dp, bottom = 15.dp),
                header = "пополнение карты на 1\u00a0000\u00a0₽",
                caption = "+15",
            )
        }

    /**
     * Payment card: a heading and two icon rows. Vertical padding on the first row and bottom
     * padding on the second space the rows apart and close the card.
     */
    val paymentCard: @Composable (ColumnScope.() -> Unit) =
        {
            BasicText(
                text = "Способы оплаты",
                style = TextStyles.body,
                modifier = Modifier.topPadding(0.dp)
            )

            iconLabel(
                iconRes = R.drawable.ic_premium_cash_24,
                title = "Наличными в кассу",
                Modifier.padding(vertical = 20.dp)
            )

            iconLabel(
                iconRes = R.drawable.ic_premium_cash_register_24,
                title = "Банковской картой оператору",
                Modifier.padding(bottom = 20.dp)
            )
        }

    /**
     * Restrictions card: only the heading takes AppColors.alert, through a copy of the body style,
     * so TextStyles.body itself stays unchanged. Four caption rows follow.
     */
    val restrictedCard: @Composable (ColumnScope.() -> Unit) =
        {
            BasicText(
                text = "Запрещено",
                modifier = Modifier.topPadding(0.dp).fillMaxWidth(),
                style = TextStyles.body.copy(color = AppColors.alert),
            )

            captionRow(
                modifier = Modifier.topPadding(10.dp),
                title = "Мыть двигатель и подкапотное пространство",
            )

            captionRow(
                modifier = Modifier.padding(horizontal = 20.dp),
                title = "Сливать ГСМ в очистной колодец",
            )

            captionRow(
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                title = "Употреблять спиртные напитки",
            )

            captionRow(
                modifier = Modifier.bottomPadding(0.dp),
                title = "Находиться в состоянии опьянения",
            )
        }
}
