package app.ui3

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The banner pager ([PagerContent]: auto-scroll, swipe, tap) with each page drawn in a box that knows its width. */
@Composable
fun AlphaPager(
    pagerState: ViewStateHolder,
    itemCount: Int,
    onItemClick: (Int) -> Unit,
    modifier: Modifier,
    pageContent: @Composable BoxWithConstraintsScope.(Int) -> Unit
) = PagerContent(pagerState, itemCount, onItemClick, modifier) { page -> BoxWithConstraints { pageContent(page) } }
