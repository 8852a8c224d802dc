/*
 * Renders one card per parking rate in the contract screen's list. showContent builds a single
 * ContractListItem and calls renderItem for each index of items.rates. Each card stacks three text
 * rows above a FlowRow of place cells: the rate name, the daily price and the period price, with
 * the coin icon from iconsByName drawn inline. The column count, the UI state, the click callback
 * and the computed column width are stored as fields and handed unchanged to PlaceCells for every
 * card.
 */
package app.contract.ui

import app.style.AppColors
import app.style.TextStyles
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.insetPadding
import app.ui3.DefaultCard
import app.contract.ui.EmployeeParkingPlaceUIState.Data as ParkingPlaceData

/**
 * Holds what all cards of one list share. The padding field carries the per-column width computed
 * in showContent, not a padding amount, and count caps how many place cells fit on one FlowRow
 * line.
 */
class ContractListItem(val items: ParkingPlaceData, val count :Int, val state : EmployeeParkingPlaceUiState, val onItemClick: (Int, Int) -> Unit, val padding : Float)
{
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun renderItem(index: Int) {
        // index comes from items(rates.size) in showContent, so it stays within rates; an index
        // outside that range would throw here.
        val item = items.rates[index]
        DefaultCard(
            modifier = Modifier
                .insetPadding(0.dp)
                .fillMaxWidth(),
            content = {

                Row(
                    modifier = Modifier
                        .insetPadding(0.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {

                    // weight(1f) gives the rate name all the width the caption does not need, so a
                    // long name wraps instead of pushing the caption off the card.
                    BasicText(
                        text = item.tariff,
                        style = TextStyles.heading,
                        modifier = Modifier
                            .padding(end = 10.dp)
                            .weight(1f))

                    BasicText("Доступные места", style = TextStyles.caption.copy(color = AppColors.label, fontSize = 18.sp))
                }

                Row(
                    modifier = Modifier
                        .insetPadding(0.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {

                    BasicText("Тариф", style = TextStyles.body)

                    val text = buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(item.dayPrice)
                        }
                        append(" ")
                        // The "coin" key is looked up in iconsByName, which is passed below as
                        // inlineContent, so the icon appears between the price and the per-day
                        // text.
                        appendInlineContent("coin")
                        append("  в сутки")
                    }

                    BasicText(text, style = TextStyles.caption, inlineContent = iconsByName)
                }

                Row(
                    modifier = Modifier
                        .padding(20.dp, 10.dp, 20.dp, 5.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {

                    BasicText("Стоимость", style = TextStyles.body)

                    // Concatenates periodName, a space, periodDays in the highlight color, three
                    // spaces, the bold periodPrice and a space, then the same inline coin icon.
                    val periodText = buildAnnotatedString {
                        append(item.periodName)
                        append(" ")
                        withStyle(SpanStyle(color = AppColors.highlight)) {
                            append(item.periodDays)
                        }
                        append("   ")
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(item.periodPrice)
                        }
                        append(" ")
                        appendInlineContent("coin")
                    }

                    // End alignment keeps this multi-part text flush right against the row edge,
                    // also when it wraps onto a second line.
                    BasicText(
                        periodText,
                        style = TextStyles.caption.copy(textAlign = TextAlign.End),
                        inlineContent = iconsByName
                    )
                }

                FlowRow(
                    modifier = Modifier.padding(start = 15.dp, bottom = 20.dp),
                    maxItemsInEachRow = count
                ) {
                    // PlaceCells receives this card's rate, the shared state, the two-int click
                    // callback, this card's index and the column width held in padding.
                    PlaceCells(item, state, onItemClick, index, padding)
                }

            })
    }

}
