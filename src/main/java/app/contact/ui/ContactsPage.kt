/*
 * Shows a vertically scrolling contact screen: a horizontal pager with one page per entry of
 * items, followed by the contact data list when there is any. Each page is drawn by
 * ContactPagerContent, and page changes are reported upward through onPageChanged.
 */
package app.contact.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.PaddedSection

object ContactsPage {
@Composable
fun ContactsContent(
    items: List<ContactModel>,
    contactDatumModels: List<ContactInfo>,
    onPageChanged: (Int) -> Unit,
    onContactDataClick: (Int, Int) -> Unit,
    onNavigationClick: (Int, Int) -> Unit,
    topPadding: Float

) {
    // The page count is read through a lambda, so the pager follows items as the list grows or
    // shrinks without the state being recreated.
    val pagerState = rememberPagerState(
        pageCount = { items.size }
    )

    // Each holder is remembered once and starts at 1. The same three holders go to every page, so
    // all pages share these values rather than keeping their own.
    val buildingsHeightState = remember { mutableIntStateOf(1) }
    val addressLineCountState = remember { mutableIntStateOf(1) }
    val workTimeLineCountState = remember { mutableIntStateOf(1) }


    // Keyed on currentPage, so the effect restarts whenever the current page changes. It also runs
    // once on entry, which reports page 0 for a fresh pager.
    LaunchedEffect(pagerState.currentPage) {
        onPageChanged(pagerState.currentPage)
    }
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
    ) {
        // The 60 dp end padding leaves the next page partly visible, and up to three pages beyond
        // the visible ones stay composed.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.animateContentSize(),
            contentPadding = PaddingValues(top = topPadding.dp, end = 60.dp, bottom = 60.dp),
            beyondViewportPageCount = 3,
            verticalAlignment = Alignment.Top
        ) { page ->
            if (page !in items.indices) return@HorizontalPager
            ContactPagerContent(
                page = page, models = items, pagerState = pagerState,
                onPageChanged = onNavigationClick,
                buildingsHeightState = buildingsHeightState,
                addressLineCountState = addressLineCountState,
                workTimeLineCountState = workTimeLineCountState
            )
        }


        // When the list is empty, the section and its padding are left out entirely.
        if (contactDatumModels.isNotEmpty()) {
            PaddedSection(0.dp, 60.dp) {
                ContactItemsColumn(contactDatumModels, onContactDataClick)
            }
        }
    }
}
}
