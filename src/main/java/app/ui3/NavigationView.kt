package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles

/** A screen with tabs (the contacts): a 56dp header with [title] in its centre and [rightContent] placed over it, then [tabCallback]. */
@Composable
fun NavigationView(
    title: @Composable () -> Unit,
    rightContent: @Composable BoxScope.() -> Unit,
    tabCallback: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        Box(Modifier.fillMaxWidth().height(56.dp)) {
            Box(Modifier.align(Alignment.Center)) { title() }
            rightContent()
        }
        tabCallback()
    }
}

/** The pager of a [TabPager]. */
class TabPagerState(val pagerState: PagerState)

@Composable
fun rememberTabPagerState(pageCount: () -> Int): TabPagerState {
    val pagerState = rememberPagerState(pageCount = pageCount)
    return remember(pagerState) { TabPagerState(pagerState) }
}

/** The tab row over the pages' content; [state] is the pager the tabs and pages share. */
@Composable
fun TabPager(state: PagerState, tabs: @Composable () -> Unit, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize()) {
        tabs()
        Box(Modifier.weight(1f)) { content() }
    }
}

/** The header's region: its name, tapped to choose another, with a small spinner while it loads. */
@Composable
fun TitleBlock(region: String, onTitleClick: () -> Unit, modifier: Modifier = Modifier, isLoading: Boolean = false) {
    Row(modifier.clickable(enabled = !isLoading, onClick = onTitleClick), verticalAlignment = Alignment.CenterVertically) {
        BasicText(region, style = TextStyles.body.copy(color = AppColors.accent))
        if (isLoading) CircularProgressIndicator(Modifier.padding(start = 5.dp).size(16.dp), strokeWidth = 2.dp)
    }
}

/** The header's back button: [ActionButton] under the parameter name the contacts use. */
@Composable
fun ActionButton(backClick: () -> Unit, modifier: Modifier = Modifier) = ActionButton(onClick = backClick, modifier = modifier)

/** A chip of SelectableChipList: [title], filled with the accent colour while [isChecked]; a tap runs [onChecked]. */
@Composable
fun ActionButton(modifier: Modifier, title: String, onChecked: () -> Unit, isChecked: Boolean) =
    TimeSlotChip(modifier, title, onChecked, isChecked)
