/*
 * Draws the category tab row for the favorites screen, shifted vertically by the pull-refresh
 * offset so it follows the refresh gesture. The selected tab comes from state.selectedType, and
 * clicks go to onIndexChange.
 */
package catalog.favorite

import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.common.edgePadding
import app.common.systemBarsInset
import app.uikit.CategoryTabs
import app.uikit.RefreshState

/**
 * Ряд вкладок, показывается только когда вкладки включены и не пусты
 */
class TabContentRenderer(
    private val state: CatalogFavoriteUIState,
    private val refreshState: RefreshState,
    private val onIndexChange: (Int) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (state.showTabs && state.tabs.isNotEmpty()) {
            // The offset lambda reads refreshState.offset during placement, so a changed offset
            // moves the row without recomposing it. An offset of 40 shifts it down 40 px.
            CategoryTabs(
                tabs = state.tabs,
                modifier = Modifier
                    .offset { IntOffset(0, refreshState.offset) }
                    .edgePadding(20.dp)
                    .systemBarsInset(),
                selectedIndex = state.selectedType,
                onTabClick = onIndexChange,
                colors = state.tabColors,
            )
        }
    }
}
