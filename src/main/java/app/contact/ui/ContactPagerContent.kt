/*
 * Shows the card for one pager page. Three MutableIntStates are shared across pages, so each card
 * takes the most recently reported address lines, work-time lines and chip-row height as its own
 * limits. Only the page equal to currentPage gets map gestures.
 */
package app.contact.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun PagerScope.ContactPagerContent(
    page: Int,
    models: List<ContactModel>,
    pagerState: PagerState,
    onPageChanged: (Int, Int) -> Unit,
    addressLineCountState: MutableIntState,
    workTimeLineCountState: MutableIntState,
    buildingsHeightState: MutableIntState,
) {
    // The setter lambdas are remembered without keys, since they only write to the state objects
    // passed in. A route click sends pagerState.currentPage, not page, together with the building
    // index.
    ContactCard(
        model = models[page],
        modifier = Modifier
            .padding(start = 20.dp, top = 20.dp)
            .fillMaxWidth(),
        isEnabled = page == pagerState.currentPage,
        addressMaxLines = addressLineCountState.intValue,
        onAddressLineCountChanged = remember { { lineCount: Int -> addressLineCountState.intValue = lineCount } },
        workTimeMaxLines = workTimeLineCountState.intValue,
        onWorkTimeLineCountChanged = remember { { lineCount: Int -> workTimeLineCountState.intValue = lineCount } },
        buildingsHeight = buildingsHeightState.intValue,
        onBuildingsHeightChanged = remember { { height: Int -> buildingsHeightState.intValue = height } },
        onNavigationClick = remember(onPageChanged, pagerState) {
            { building: Int -> onPageChanged(pagerState.currentPage, building) }
        },
    )
}
