/*
 * Renders one lazy-list entry of the history: a header as caption text, or a row with route,
 * price, tariff icon and distance. DrivewayHistoryState supplies the entries and the caller passes
 * the index being laid out; the renderer holds no state of its own, so each call reads the current
 * entry afresh.
 */
package app.history

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.history.DrivewayHistoryState.HistoryEntries
import app.style.AppColors
import app.style.TextStyles
import ru.zennetix.R

class PlanItemRenderer(val state: DrivewayHistoryState) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be a valid position in state.entries.items.
        val item = state.entries.items[index]

        // The trailing run turns this when into an expression, so the compiler requires a branch
        // for every subtype of the entry type; a new entry kind must be handled here.
        when (item) {
            is HistoryEntries.HistoryRow -> {
                val t = item.tariff

                Row(
                    Modifier.padding(horizontal = 20.dp, vertical = 7.5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_driveway),
                        contentDescription = null,
                        modifier = Modifier.size(40.dp),
                    )
                    // weight(1f) lets the text column take the width left after the 40dp icon and
                    // its 20dp start padding.
                    Column(Modifier.padding(start = 20.dp).weight(1f)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            BasicText(
                                buildAnnotatedString {
                                    append(item.from)
                                    // A trip with equal ends shows one name, e.g. from "A" to "A"
                                    // gives "A"; otherwise it reads "A → B".
                                    if (item.from != item.to) {
                                        withStyle(arrowStyle) {
                                            append(" → ")
                                        }
                                        append(item.to)
                                    }
                                },
                                Modifier.weight(1f),
                                style = TextStyles.defaultTextStyle.copy(fontSize = 16.sp)
                            )
                            // FREE prices are drawn in the secondary text colour; every other
                            // tariff in black.
                            val color = when (t) {
                                HistoryEntries.HistoryRow.RowTariffType.FREE -> AppColors.secondaryText
                                else -> Color.Black
                            }
                            BasicText(
                                item.price,
                                Modifier.padding(horizontal = 10.dp),
                                style = TextStyles.defaultTextStyle.copy(color = color, fontSize = 16.sp)
                            )
                            // No else branch: this when expression must list every tariff type, so
                            // adding one needs a matching icon here.
                            val icon = when (t) {
                                HistoryEntries.HistoryRow.RowTariffType.FREE -> R.drawable.ic_money_free
                                HistoryEntries.HistoryRow.RowTariffType.UNLIMITED -> R.drawable.ic_infinity
                                HistoryEntries.HistoryRow.RowTariffType.DISCOUNT -> R.drawable.ic_money_discount
                            }
                            Image(
                                painter = painterResource(id = icon),
                                contentDescription = null,
                                modifier = Modifier.size(13.dp).clip(RoundedCornerShape(6.5.dp)),
                            )
                        }
                        Row(Modifier.padding(top = 3.dp)) {
                            BasicText(
                                item.distance,
                                Modifier.weight(1f),
                                style = TextStyles.labelStyle.copy(color = AppColors.secondaryText, fontSize = 14.sp)
                            )
                            // Shown only for tariffs other than FREE; its 23dp end padding equals
                            // the price's 10dp end padding plus the 13dp icon, so its right edge
                            // lines up with the price text.
                            if (t != HistoryEntries.HistoryRow.RowTariffType.FREE) {
                                BasicText(
                                    "списание",
                                    Modifier.padding(end = 23.dp),
                                    style = TextStyles.labelStyle.copy(color = AppColors.secondaryText, fontSize = 14.sp)
                                )
                            }
                        }
                    }
                }
            }
            is HistoryEntries.HistoryHeader -> {
                BasicText(
                    item.title,
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 20.dp,
                            top = if (index == 0) 20.dp else 7.5.dp,
                            end = 20.dp,
                            bottom = 7.5.dp
                        ),
                    style = TextStyles.caption
                )
            }
        }.run { /*exhaustive*/ }
    }

}
