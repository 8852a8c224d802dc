/*
 * Renders the tariff section of a card into a caller's Column. When tariff.place is non-null, a
 * row shows the selected place in an accent badge. A tariff row follows with the tariff name, the
 * day price and a "coin" inline placeholder, and then a cost row with the period days and the
 * period price. The data comes from two objects, and the tariff row's top padding is chosen from
 * parkingInfo.placeInfo.place rather than from tariff.place. invoke is an operator taking the
 * ColumnScope, so the rows are emitted straight into the caller's Column.
 */
package app.action

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.topPadding
import app.style.AppColors
import app.style.TextStyles
import app.ui3.Corners

class TariffCardContent(
    private val tariff: ParkingSubmitState.SubmitData.PlaceInfo,
    private val parkingInfo: ParkingSubmitState.SubmitData,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) = with(scope) {
        // Reading the place into a local gives a stable value, so the null check below smart-casts
        // it to non-null for the badge text.
        val place = tariff.place
        if (place != null) {
            Row(
                modifier = Modifier.topPadding(0).fillMaxWidth(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the label whatever width the badge leaves, so a long label
                // wraps instead of pushing the badge out of the row.
                BasicText(
                    "Выбранное место",
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .weight(1f),
                    style = TextStyles.body.copy(fontSize = 16.sp),
                )

                // The background comes before the padding, so the accent fill also covers the
                // padding. widthIn keeps short place values at least 62dp wide, and
                // TextAlign.Center centres them in that width.
                BasicText(
                    place,
                    modifier = Modifier
                        .background(AppColors.accent, Corners.cornerSmall)
                        .padding(horizontal = 10.dp, vertical = 9.5.dp)
                        .widthIn(min = 62.dp),
                    style = TextStyles.body.copy(color = Color.White, textAlign = TextAlign.Center),
                )
            }
        }

        // Less top spacing when the selected place row is shown above
        val rowTopPadding = if (parkingInfo.placeInfo.place == null) 20.dp else 10.dp

        Row(
            modifier = Modifier
                .padding(start = 20.dp, top = rowTopPadding, end = 20.dp, bottom = 10.dp)
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            BasicText("Тариф", style = TextStyles.labelStyle)

            // The price text takes the remaining width through weight and aligns to the end, so it
            // wraps right-aligned beside the label. With tariff "A" and dayPrice "100", it reads
            // "A  100 ", then the coin placeholder, then "  в сутки".
            BasicText(
                buildAnnotatedString {
                    withStyle(SpanStyle(color = AppColors.accent)) {
                        append(tariff.tariff)
                    }
                    append("  ")
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(tariff.dayPrice)
                    }
                    append(" ")
                    // This inserts a placeholder with the id "coin". BasicText fills it from the
                    // map passed as inlineContent below, looked up by that id.
                    appendInlineContent("coin")
                    append("  в сутки")
                },
                Modifier
                    .padding(start = 10.dp)
                    .weight(1f),
                style = TextStyles.bodyEmphasis.copy(textAlign = TextAlign.End),
                inlineContent = paymentMethods,
            )
        }

        // This row has no top padding because the tariff row's 10dp bottom padding gives the gap.
        // Its 20dp bottom padding ends the section.
        Row(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            BasicText(
                "Стоимость",
                modifier = Modifier.padding(end = 10.dp),
                style = TextStyles.labelStyle,
            )

            // Unlike the tariff text, this text has no weight, so it takes only its own width and
            // SpaceBetween pushes it to the row's end.
            BasicText(
                buildAnnotatedString {
                    withStyle(SpanStyle(color = AppColors.secondary)) {
                        append(tariff.periodDays)
                    }
                    append("  ")
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(tariff.periodPrice)
                    }
                    append(" ")
                    appendInlineContent("coin")
                },
                style = TextStyles.bodyEmphasis,
                inlineContent = paymentMethods,
            )
        }
    }
}
