/*
 * Lays out the moto catalog header as one column: a banner carousel, an optional category list, a
 * row with the selected-stock label and parameter section, then a pagination box. All data is read
 * from MotoCatalogUiState, and user actions go out through the callback parameters. The negated
 * loading flag is passed to the list, the label button, the parameter section and the pagination
 * box.
 */
package catalog.moto.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import catalog.CatalogLabelButton
import catalog.ItemList
import catalog.PaginationBox
import catalog.ParametersSection
import components.BannerCarousel
import app.ui3.DragScrollConnection
import modifiers.edgePadding
import modifiers.elevatedBackground
import kotlin.math.roundToInt

@Composable
private fun MotoCatalogContent(
	scrollConnection: DragScrollConnection,
	uiState: MotoCatalogUiState,
	onTabSelected: (Int) -> Unit,
	onFilterSelected: (Int) -> Unit,
	onApplyClick: () -> Unit,
	onResetClick: () -> Unit,
	onSubmitClick: () -> Unit,
	onErrorAction: () -> Unit
) {
	// The header follows the vertical offset of the scroll connection.
	Column(
		modifier = Modifier
			.offset { IntOffset(0, scrollConnection.offset.roundToInt()) }
			.elevatedBackground()
			.padding(bottom = 20.dp)
	) {
		// The carousel is built with scrollable set to false and takes the selected category as
		// its selected id.
		BannerCarousel(uiState.banners, modifier = Modifier.edgePadding(0.dp), selectedId = uiState.selectedCategory, onTabSelected = onTabSelected, scrollable = false)

		// With no categories the list is skipped entirely, so its 20dp top padding disappears too.
		if (uiState.categories.isNotEmpty()) {
			// The negated loading flag is passed as user, and the sort states come from
			// uiState.sort.
			ItemList(items = uiState.categories, onItemClick = onFilterSelected, modifier = Modifier.padding(top = 20.dp).fillMaxWidth(), user = !uiState.loadingState.loading , sortStates = uiState.sort)
		}

		Row(modifier = Modifier.padding(top = 10.dp)) {
			// The label appears only when selectedStock is non-null, and its click is routed to
			// onErrorAction.
			uiState.selectedStock?.let { CatalogLabelButton(text = it, onClick = onErrorAction, enabled = !uiState.loadingState.loading, modifier = Modifier.padding(start = 10.dp)) }

			// The weighted spacer fills the free width, so ParametersSection stays at the row's
			// end even when no label is shown.
			Spacer(modifier = Modifier.weight(1f))

			ParametersSection(
				items = uiState.stockTypes,
				onSubmitClick = onSubmitClick,
				enabled = !uiState.loadingState.loading,
				modifier = Modifier.padding(end = 10.dp))
		}

		val pagerItems = uiState.event
		// uiState.event drives the pager; onApplyClick is bound to the back action and
		// onResetClick to the forward action.
		PaginationBox(
			pagerState = pagerItems,
			navigateBack = !uiState.loadingState.loading,
			onBackClick = onApplyClick,
			onForwardClick = onResetClick,
			modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 0.dp)
		)
	}
}
