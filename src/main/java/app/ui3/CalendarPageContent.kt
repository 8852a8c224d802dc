/*
 * Renders one page of a calendar pager. Each page has a title, a fixed Monday-to-Sunday header,
 * and one row of DayCell items per week of that page. The class is built once with the model, cell
 * size, two offsets and a click callback, and invoke is then called for each page index. Each
 * cell's selection flag comes from the model's selected start. A tap reports the page, week and
 * day indices back through onDayClick, not a date.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.topPadding
import app.style.TextStyles

/**
 * Класс для отображения содержимого страницы календаря
 */
class CalendarPageContent(
    private val pages: CalendarModel,
    private val cellSize: DpSize,
    private val startOffset: Float,
    private val endOffset: Float,
    private val onDayClick: (pageIndex: Int, weekIndex: Int, dayIndex: Int) -> Unit
) {
    /**
     * Composes the page at pageIndex in pages.pages, so the index must be inside that list or the
     * lookup throws.
     */
    @Composable
    operator fun invoke(pagerScope: PagerScope, pageIndex: Int) {
        Column(modifier = Modifier.padding(bottom = 15.dp)) {
            val page = pages.pages[pageIndex]

            // Отображаем заголовок месяца
            BasicText(
                text = page.title,
                modifier = Modifier.topPadding(15.dp),
                style = TextStyles.body
            )

            // Добавляем заголовки дней недели
            Row(
                modifier = Modifier.padding(horizontal = 15.dp, vertical = 5.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Each header cell is cellSize.width plus 5dp padding on each side, which matches
                // the day cells' cellSize.width + 10dp. With a 40dp cell both come to 50dp wide,
                // so the columns line up.
                val dayOfWeek = listOf("Пн", "Вт", "Ср", "Чт", "Пт", "Сб", "Вс")
                for (day in dayOfWeek) {
                    BasicText(
                        text = day,
                        modifier = Modifier.padding(horizontal = 5.dp).width(cellSize.width),
                        style = TextStyles.body.copy(fontSize = 12.sp, textAlign = TextAlign.Center)
                    )
                }
            }

            // Рисовать все недели текущей страницы
            for (weekIndex in page.weeks.indices) {
                val week = page.weeks[weekIndex]
                Row(
                    modifier = Modifier.padding(horizontal = 15.dp, vertical = 5.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    for (dayIndex in week.indices) {
                        val day = week[dayIndex]
                        // This is false when nothing is selected or the selection has no start.
                        // Otherwise the single-value range holds only when day.time equals that
                        // start.
                        val isSelected = pages.selected?.start?.let { selectedDate ->
                            day.time in selectedDate..selectedDate
                        } ?: false
                        // Wrapping the flag in a State object gives the drawBehind lambda below
                        // something to pass to drawDayBackground on each draw pass.
                        val selectedState = rememberUpdatedState(isSelected)

                        // Создаем ячейку дня с функционалом определения нажатия
                        DayCell(
                            day = day,
                            isSelected = selectedState.value,
                            onDayClick = {
                                onDayClick(pageIndex, weekIndex, dayIndex)
                            },
                            modifier = Modifier
                                .drawBehind {
                                    // Runs in the draw phase behind the cell and passes
                                    // drawDayBackground the whole model, the selection state, the
                                    // day and both offsets.
                                    drawDayBackground(pages, selectedState, day, startOffset, endOffset)
                                }
                                .height(cellSize.height)
                                .width(cellSize.width + 10.dp)
                        )
                    }
                }
            }
        }
    }
}
