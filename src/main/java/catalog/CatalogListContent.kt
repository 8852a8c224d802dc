/*
 * Draws a catalog list in Compose from a CatalogListModel, the one shape both the car and the
 * motorcycle view models fill, and sends every tap to a CatalogListActions. CatalogListContent
 * builds one lazy column: a header item with stock tabs, optional category chips, sort and filter
 * buttons and the selection field, then optional banners, an optional empty message and the
 * vehicles from model.page. Scroll position lives in a remembered list state; reaching the last
 * row asks for the next page through onLoadMoreRequest, and the controls are disabled while a page
 * loads.
 */
package catalog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.paging.PageState
import app.style.AppColors
import app.style.TextStyles
import app.ui3.FavoriteButton
import app.ui3.TopBarScaffold

/** What the car and the motorcycle lists show: the state of either view model, in one shape. */
class CatalogListModel(
    val title: String,
    val stockTypes: List<String>,
    val selectedStock: Int,
    val categories: List<CatalogCategoryModel>,
    val selectedCategory: Int,
    val sort: String?,
    val filter: String?,
    val selection: CatalogSelectionModel?,
    val banners: List<CatalogBannerModel>,
    val page: PageState<CatalogListItemModel>,
    val showData: Boolean,
)

/** The actions of a catalog list; item actions get the item's position. */
class CatalogListActions(
    val onBackClick: () -> Unit,
    val onFavoriteClick: () -> Unit,
    val onStockItemClick: (Int) -> Unit,
    val onCategoryClick: (Int) -> Unit,
    val onSortClick: () -> Unit,
    val onFilterClick: () -> Unit,
    val onSelectionClick: () -> Unit,
    val onClearSelectionClick: () -> Unit,
    val onBannerClick: (Int) -> Unit,
    val onItemClick: (Int) -> Unit,
    val onBenefitClick: (Int) -> Unit,
    val onPriceClick: (Int) -> Unit,
    val onDownButtonClick: (Int) -> Unit,
    val onCreditClick: (Int) -> Unit,
    val onFavoriteItemClick: (Int) -> Unit,
    val onShareClick: (Int) -> Unit,
    val onCallClick: (Int) -> Unit,
    val onOfferButtonClick: (Int) -> Unit,
    val onLoadMoreRequest: () -> Unit,
)

/**
 * A catalog list: stock tabs, the category chips (motorcycles), the filter and sort buttons, the
 * brand and model field, the banners and the vehicles, paged as the list scrolls.
 */
@Composable
fun CatalogListContent(model: CatalogListModel, actions: CatalogListActions) {
    /**
     * While a page loads, the tabs, chips, sort, filter and selection controls are disabled, so
     * none of them can be pressed mid-load.
     */
    val enabled = !model.page.loading
    TopBarScaffold(
        title = model.title,
        onBackClick = actions.onBackClick,
        actions = { FavoriteButton(checked = false, onClick = actions.onFavoriteClick) },
    ) {
        Box(Modifier.fillMaxSize()) {
            // Remembered across recompositions, so the scroll position survives a new model.
            val listState = rememberLazyListState()
            // Asks for the next page when the last row shows, unless one is loading or none is left.
            val atEnd by remember { derivedStateOf { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index == listState.layoutInfo.totalItemsCount - 1 } }
            // Keyed on atEnd and page, the effect reruns when either changes. With 12 rows, a last
            // visible index of 11 equals 12 - 1, so a new page is asked for. If that page arrives
            // while the user is still at the end, the new page state reruns the check and asks
            // again, until canLoadMore is false. The row count includes the header, banners and
            // empty message.
            LaunchedEffect(atEnd, model.page) { if (atEnd && model.page.canLoadMore && !model.page.loading) actions.onLoadMoreRequest() }
            LazyColumn(Modifier.fillMaxSize(), listState) {
                item("header") {
                    Column(Modifier.padding(bottom = 10.dp)) {
                        // selectedStock is an index into stockTypes; each tab reports its own
                        // index.
                        TabRow(selectedTabIndex = model.selectedStock) {
                            model.stockTypes.forEachIndexed { index, title ->
                                Tab(model.selectedStock == index, { actions.onStockItemClick(index) }, enabled = enabled, text = { Text(title) })
                            }
                        }
                        if (model.categories.isNotEmpty()) {
                            Row(Modifier.padding(top = 10.dp).horizontalScroll(rememberScrollState())) {
                                // Positions given to chip are shifted by one: 0 is the added Все
                                // entry with no second value, so categories[2] goes in as 3.
                                val chip = CatalogBannerItem(model.selectedCategory, enabled, actions.onCategoryClick)
                                chip(0, CatalogCategoryModel("Все", null))
                                model.categories.forEachIndexed { index, category -> chip(index + 1, category) }
                            }
                        }
                        Row(Modifier.padding(top = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                            // A null sort shows the Сортировка placeholder.
                            CatalogLabelButton.renderLabelButton(model.sort ?: "Сортировка", enabled, actions.onSortClick, Modifier.padding(start = 10.dp))
                            Spacer(Modifier.weight(1f))
                            ParametersSection(Modifier.padding(end = 10.dp), model.filter, actions.onFilterClick, enabled)
                        }
                        CatalogSelectionField.renderSelectionField(
                            model.selection, enabled, actions.onClearSelectionClick, actions.onSelectionClick,
                            Modifier.padding(20.dp, 10.dp, 20.dp, 0.dp),
                        )
                    }
                }
                // The banner strip item exists only when there are banners, so the row count
                // differs by one between the two cases.
                if (model.banners.isNotEmpty()) {
                    item("banners") {
                        Row(Modifier.horizontalScroll(rememberScrollState()).padding(bottom = 20.dp)) {
                            model.banners.forEachIndexed { index, banner ->
                                CatalogItemHeader.renderItemHeader(
                                    banner,
                                    Modifier.padding(start = 20.dp).width(320.dp).aspectRatio(1.78f).clickable { actions.onBannerClick(index) },
                                )
                            }
                        }
                    }
                }
                // The empty message needs all three: showData set, no items and no load running,
                // so it does not show during a load or while showData is false.
                if (model.showData && model.page.items.isEmpty() && !model.page.loading) {
                    item("empty") {
                        BasicText(
                            "Ничего не найдено. Попробуйте изменить выбранные параметры фильтров.",
                            Modifier.padding(20.dp),
                            style = TextStyles.message,
                        )
                    }
                }
                // Rows are keyed by item.id, so ids must be unique within the page. The index
                // passed to each action is the position in page.items, not in the lazy column,
                // which also holds the header and banners.
                itemsIndexed(model.page.items, key = { _, item -> item.id }) { index, item ->
                    Content(
                        item, Modifier.fillMaxWidth().padding(bottom = 20.dp),
                        { actions.onItemClick(index) }, { actions.onBenefitClick(index) }, { actions.onPriceClick(index) },
                        { actions.onDownButtonClick(index) }, { actions.onCreditClick(index) }, { actions.onFavoriteItemClick(index) },
                        { actions.onShareClick(index) }, { actions.onCallClick(index) }, { actions.onOfferButtonClick(index) },
                    )
                }
            }
            // The top spinner shows only for a load without showLoadMore; with showLoadMore set,
            // this overlay is skipped.
            if (model.page.loading && !model.page.showLoadMore) {
                CircularProgressIndicator(Modifier.align(Alignment.TopCenter).padding(top = 20.dp), color = AppColors.accent)
            }
        }
    }
}
