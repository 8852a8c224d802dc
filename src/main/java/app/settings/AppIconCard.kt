/*
 * Renders a settings section with a heading, a toggle bound to state.autoIconChange and a
 * three-column grid of cards built from state.appIcons. It holds no state of its own: the toggle
 * reports its new value through onAutoIconToggle, and each card reports its flat list index
 * through onIconSelected. The grid and the selection mark only change when the caller passes in a
 * new state. Cards are dimmed and ignore taps while automatic change is on, and they also ignore
 * taps while state.isLoading is true.
 */
package app.settings

import app.common.topPadding
import app.common.clickableWithAlpha
import app.ui3.LabeledIcon
import ru.zennetix.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.TextStyles

@Composable
fun ColumnScope.AppIconCard(
    state: PaymentRepository,
    onAutoIconToggle: (Boolean) -> Unit,
    onIconSelected: (Int) -> Unit
) {
    BasicText(
        text = "Иконка приложения",
        style = TextStyles.body,
        modifier = Modifier
            .topPadding(0)
            .fillMaxWidth()
    )

    ToggleRow(
        modifier = Modifier
            .fillMaxWidth()
            .topPadding(10),
        label = "Автоматическая смена иконки",
        checked = state.autoIconChange,
        onCheckedChange = onAutoIconToggle
    )

    // The cell index below is rowIndex * columnsCount + columnIndex, so changing this count
    // changes both the number of rows and which icon lands in each slot.
    val columnsCount = 3
    val iconsList = state.appIcons
    // Rounds up so that a partly filled last row is still shown
    val rowsCount =
        if (iconsList.size % columnsCount == 0) iconsList.size / columnsCount else (iconsList.size / columnsCount) + 1

    // For example, with 7 icons, 7 % 3 = 1, so rowsCount = 7 / 3 + 1 = 3, which gives rows holding
    // 3, 3 and 1 icons.
    repeat(rowsCount) { rowIndex ->
        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 10.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Every row lays out all columnsCount slots, so SpaceEvenly spaces a partial last row
            // the same way as a full one.
            repeat(columnsCount) { columnIndex ->
                val currentIndex = rowIndex * columnsCount + columnIndex

                // getOrNull gives null past the end of the list, as for indices 7 and 8 in the
                // third row when there are 7 icons.
                val currentItem = iconsList.getOrNull(currentIndex)

                if (currentItem == null) {
                    // An empty slot keeps the 90 dp card width, so the remaining icons stay
                    // aligned with the columns above.
                    Spacer(Modifier.width(90.dp))
                } else {
                    // The alpha depends only on autoIconChange, so while loading the cards look
                    // normal but still ignore taps.
                    val cardModifier = Modifier
                        .width(90.dp)
                        .alpha(if (state.autoIconChange) 0.35f else 1f)
                    // Taps are accepted only when nothing is loading and automatic change is off.
                    val isActive = state.isLoading.not() && state.autoIconChange.not()

                    Box(
                        modifier = cardModifier.clickableWithAlpha(isActive) {
                            onIconSelected(currentIndex)
                        }
                    ) {
                        LabeledIcon(
                            icon = currentItem.iconRes,
                            modifier = Modifier.padding(horizontal = 20.dp),
                        )
                        // The title sits 55 dp below the top of the Box, under the icon, and is
                        // cut to one line with an ellipsis so it never widens the 90 dp card.
                        BasicText(
                            text = currentItem.title,
                            style = TextStyles.labelStyle.copy(fontSize = 14.sp),
                            modifier = Modifier
                                .align(Alignment.TopCenter)
                                .padding(top = 55.dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )

                        // The mark is drawn at the Box's default top-start corner over the icon.
                        // It is compared by flat index, so selectedIconIndex must follow the same
                        // ordering as appIcons.
                        if (currentIndex == state.selectedIconIndex) {
                            LabeledIcon(
                                icon = R.drawable.compare_svgrepo_com,
                                modifier = Modifier.size(15.dp)
                            )
                        }
                    }
                }
            }
        }
    }

    Spacer(Modifier.height(10.dp))
}
