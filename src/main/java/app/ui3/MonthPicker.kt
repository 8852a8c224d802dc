/*
 * Shows a calendar as a horizontal pager with one page per CalendarModel page. Each page is laid
 * out as rows of weeks made of fixed-size day cells. When there is more than one page, a
 * translucent pill in the top-end corner holds previous and next buttons that animate the pager. A
 * day tap reports the DayModel, its today flag and the page index. MonthItem decides whether a
 * cell is clickable and how it is coloured from the DayModel flags.
 */
@file:JvmName("MonthPicker")
package app.ui3

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import app.common.rippleClickable
import app.common.scaled
import app.ui3.LabeledIcon as ResourceImage
import app.style.AppColors
import app.style.TextStyles
import ru.zennetix.R

/**
 * Sample data: one page with two week rows of seven days, where the second day is flagged as
 * today.
 */
private val previewPages = listOf(
    CalendarModel.Page(
        "Март 2022",
        listOf(
            listOf(
                DayModel("1", 0),
                DayModel("2", 1, today = true),
                DayModel("3", 2),
                DayModel("4", 0),
                DayModel("5", 0),
                DayModel("6", 0),
                DayModel("7", 0)
            ),
            listOf(
                DayModel("8", 0),
                DayModel("9", 0),
                DayModel("10", 10),
                DayModel("11", 11),
                DayModel("12", 12),
                DayModel("13", 0),
                DayModel("14", 0)
            )
        )
    )
)

@Composable
@JvmName("MonthSelector")
fun MonthSelector(
    paddingHorizontal: Int,
    model: CalendarModel,
    modifier: Modifier = Modifier,
    // Default cell size: the screen width without 140dp of margins, split into 7 columns
    initFlingDeltaOffset: DpSize = ((LocalConfiguration.current.screenWidthDp - 140) / 7f).dp.let {
        // For example, a 420dp-wide screen gives (420 - 140) / 7 = 40dp square cells.
        DpSize(it, it)
    },
    onItemClick: (DayModel, Boolean, Int) -> Unit
) {
    val scope = rememberCoroutineScope()
    // paddingHorizontal is used as the starting page index. The initial page only applies the
    // first time, so later changes are handled by the LaunchedEffect at the end. The page count is
    // read from model.pages on each call.
    val pagerState = rememberPagerState(initialPage = paddingHorizontal) { model.pages.size }
    val largeSpacing = 10.dp
    val largeSpacingScaled = largeSpacing.scaled()
    val smallSpacing = 5.dp
    val smallSpacingScaled = smallSpacing.scaled()

    Box(modifier = modifier) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.animateContentSize(),
            verticalAlignment = Alignment.Top
        ) { page ->
            Column(
                modifier = Modifier.padding(vertical = largeSpacingScaled),
                verticalArrangement = Arrangement.spacedBy(smallSpacingScaled)
            ) {
                // Each week becomes one Row of equal-size cells, and the rows are stacked with the
                // small spacing between them.
                model.pages[page].weeks.forEach { week ->
                    Row {
                        // onClick passes the page index that this cell was drawn on, not
                        // pagerState.currentPage.
                        week.forEach { day ->
                            MonthItem(
                                textColor = day,
                                disabled = false,
                                onClick = { onItemClick(day, day.isToday, page) },
                                modifier = Modifier.size(initFlingDeltaOffset)
                            )
                        }
                    }
                }
            }
        }

        // The navigation pill appears only when there are at least two pages to move between.
        if (model.pages.size > 1) {
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 15.dp, end = largeSpacing, bottom = largeSpacing)
                    .background(Color.White.copy(alpha = 0.7f), roundedShape),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Goes back one page. It is disabled on page 0, so the target never falls below
                // zero.
                NavButton(
                    R.drawable.ic_month_next,
                    "Предыдущий месяц",
                    pagerState.currentPage > 0,
                    { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) } }
                )
                // Goes forward one page. It is disabled on the last page.
                NavButton(
                    R.drawable.ic_month_previous,
                    "Следующий месяц",
                    pagerState.currentPage < model.pages.size - 1,
                    {
                        scope.launch {
                            // The target is clamped to the last index. For example, with 3 pages
                            // and currentPage 2, the target stays 2 instead of 3.
                            pagerState.animateScrollToPage(
                                (pagerState.currentPage + 1).coerceAtMost(model.pages.lastIndex)
                            )
                        }
                    },
                    Modifier.padding(start = smallSpacing)
                )
            }
        }
    }

    // Runs on first composition and again whenever paddingHorizontal changes. It jumps to that
    // page without animation, so the caller can move the pager from outside.
    LaunchedEffect(paddingHorizontal) {
        pagerState.scrollToPage(paddingHorizontal)
    }
}

/**
 * Draws a 30dp rounded icon button. When parentEnabled is false, it is dimmed to 40% opacity and
 * ignores taps.
 */
@Composable
fun NavButton(
    @DrawableRes drawable: Int,
    title: String,
    parentEnabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ResourceImage(
        drawable,
        modifier
            .clip(roundedShape)
            .alpha(if (parentEnabled) 1.0f else 0.4f)
            .rippleClickable(enabled = parentEnabled, onClick = onClick)
            .size(30.dp),
        title,
        contentScale = ContentScale.Fit
    )
}

/**
 * Draws one day cell. textColor is the DayModel shown in the cell.
 */
@Composable
fun MonthItem(
    textColor: DayModel,
    disabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // The horizontal padding is applied before the clip and border, so the rounded highlight sits
    // inside the cell and leaves a 5dp gap on each side between neighbours.
    val innerPadding = 5
    Box(
        modifier = modifier
            .padding(horizontal = innerPadding.dp)
            .clip(roundedShape)
            .rippleClickable(enabled = textColor.isCurrentMonth && !textColor.hidden, onClick = onClick)
            .then(
                if (textColor.isToday) Modifier.border(2.dp, AppColors.accent, roundedShape) else Modifier
            ),
        contentAlignment = Alignment.Center
    ) {
        // A hidden day shows empty text but keeps its cell, so the week grid stays aligned.
        BasicText(
            text = if (textColor.hidden) "" else textColor.value,
            style = TextStyles.tiny.copy(
                color = if (textColor.isCurrentMonth && textColor.dayType == 0) {
                    if (disabled) Color.White else Color.Black
                } else {
                    AppColors.inactiveText
                }
            )
        )
    }
}
