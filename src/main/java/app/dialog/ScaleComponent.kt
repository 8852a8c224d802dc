/*
 * Shows a snapping horizontal scale of the numbers 1 to 10, where the page centred on screen is
 * the chosen value. A pager state holds the zero-based page, starting from initialPage. An effect
 * watches the current page and reports every change through onPageChanged, and tapping a number
 * scrolls straight to it. The current page also picks the colour of the circle behind the centre
 * slot and of the centred number.
 */
package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import app.style.AppColors
import app.style.TextStyles
import androidx.compose.ui.graphics.Color
import ru.zennetix.R

@Composable
 fun ScaleComponent(
    modifier: Modifier,
    initialPage: Int,
    onPageChanged: (Int) -> Unit
) {
    // With pageCount fixed at 10, pages run from 0 to 9, and each label shows page + 1.
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { 10 }
    )
    // Screen width in dp as an Int, used below to pad the pager so that one page sits in the
    // middle.
    val data = LocalConfiguration.current.screenWidthDp

    // Scope for launching scrollToPage from a click handler, because scrollToPage is a suspend
    // function.
    val scope = rememberCoroutineScope()

    // Keyed on pagerState, so the collector starts once per pager state and keeps the
    // onPageChanged captured at that launch. snapshotFlow emits the starting page on first
    // collection and then each distinct change, so the caller also hears about initialPage.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect { onPageChanged(it) }
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Указатель сверху
        Image(
            painter = painterResource(R.drawable.right_arrow),
            contentDescription = "Стрелка вправо"
        )

        // The circle and the pager are both centred in this Box, so the circle stays behind
        // whichever number is current.
        Box(modifier = Modifier.padding(vertical = 33.dp)) {
            // Круг под выбранным значением
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(80.dp)
                    .background(
                        when (pagerState.currentPage) {
                            // The first page (label 1) and the last page (label 10) get their own
                            // circle colours, and pages 1 to 8 share scaleIndicator.
                            0 -> AppColors.scaleIndicatorStart
                            9 -> AppColors.scaleHighlight
                            else -> AppColors.scaleIndicator
                        },
                        CircleShape
                    )
            )

            // Fixed width of each number slot; it is also subtracted in the padding calculation so
            // the centred slot lines up with the 80dp circle.
            val pageWidth = 60.dp

            // Padding example: on a 360dp-wide screen, (360 − 60) / 2 = 150dp on each side leaves
            // room for exactly one 60dp page in the middle. The pager's default fling behaviour
            // makes a swipe settle on a whole page.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.align(Alignment.Center),
                // Отступы, чтобы текущая страница стояла по центру экрана
                contentPadding = PaddingValues(horizontal = (data.dp - pageWidth) / 2),
                pageSize = PageSize.Fixed(pageWidth),
                flingBehavior = PagerDefaults.flingBehavior(state = pagerState)
            ) { page ->
                val color =
                    when (pagerState.currentPage) {
                        // Only the page equal to currentPage gets a special colour, and every
                        // other page stays black. For example, with current page 2 (label 3) that
                        // number is red, page 6 (label 7) uses scaleHighlight, and pages 3 to 5
                        // (labels 4 to 6) fall to else and stay black.
                        page -> when (pagerState.currentPage) {
                            0 -> Color.White
                            1, 2 -> Color.Red
                            6, 7, 8 -> AppColors.scaleHighlight
                            9 -> Color.White
                            else -> Color.Black
                        }
                        else -> Color.Black
                    }

                Box(
                    modifier = Modifier.fillMaxSize(),

                    contentAlignment = Alignment.Center
                ) {
                    // Clickable with indication set to null, so no ripple is drawn. Each page
                    // remembers its own interaction source.
                    Text(
                        text = (page + 1).toString(),
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Jumps to the tapped page without animation; the snapshotFlow above
                            // then reports the new page to onPageChanged.
                            scope.launch { pagerState.scrollToPage(page) }
                        },
                        color = color,
                        fontSize = 32.sp,
                        style = TextStyles.labelStyle.copy(
                            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                            lineHeightStyle = LineHeightStyle(
                                alignment = LineHeightStyle.Alignment.Center,
                                trim = LineHeightStyle.Trim.Both
                            )
                        )
                    )
                }
            }
        }

        Image(
            painter = painterResource(R.drawable.down_arrow),
            contentDescription = "Стрелка влево"
        )
    }
}
