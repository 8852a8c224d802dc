/*
 * Shows the favourites list from CatalogFavoriteViewModel's state: a tab per type, vehicle cards
 * with banner rows between them, a load-more entry, a spinner and at most one error dialog. Every
 * tap goes back to the view model as an index or a call, never as an item. The view model answers
 * by changing the state or by setting a one-shot event, which is mapped to one of the navigation
 * callbacks. Vehicle and banner indexes are worked out here, so they have to match how the view
 * model counts its items.
 */
package catalog.favorite

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.effects.LaunchedActionEffect
import app.navhost.AuthStateObserver
import app.paging.LoadMode
import app.style.AppColors
import app.style.TextStyles
import app.ui3.TopBarScaffold
import catalog.CatalogErrorDialog
import catalog.CatalogItemHeader
import catalog.CatalogMessageDialog
import catalog.FavoriteCard
import catalog.favorite.CatalogFavoriteUIState.Content
import catalog.favorite.CatalogFavoriteUIState.Dialog
import catalog.favorite.CatalogFavoriteUIState.Event

/** The favourites' route under the name the favourites graph registers it by. */
typealias FavoriteRoute = CatalogFavorite

/**
 * The catalog's favourites (CatalogFavoriteComposerScreen.kt's screen, written from what it shows): a tab for
 * cars and one for motorcycles, the favourite cards with the banners among them; a card opens the
 * vehicle, its heart takes it off.
 */
@Composable
fun favoriteScreen(
    onBack: () -> Unit,
    viewModel: CatalogFavoriteViewModel? = null,
    onBannerClick: (Long) -> Unit,
    onCarClick: (String) -> Unit,
    onMotoClick: (String) -> Unit,
) {
    // When no view model is passed, viewModel() gets one scoped to the current
    // ViewModelStoreOwner.
    val vm = viewModel ?: viewModel<CatalogFavoriteViewModel>()
    AuthStateObserver(vm)
    val state by vm.uiState.collectAsState()
    LaunchedActionEffect(vm, state.event) { event ->
        when (event) {
            Event.NavigateBack -> onBack()
            is Event.NavigateToPromotion -> onBannerClick(event.id)
            is Event.NavigateToCarItem -> onCarClick(event.id)
            is Event.NavigateToMotoItem -> onMotoClick(event.id)
        }
    }
    // The top bar's back button calls onBack directly. Event.NavigateBack reaches the same
    // callback through the view model.
    TopBarScaffold(title = "Избранное", onBackClick = onBack) {
        Column(Modifier.fillMaxSize()) {
            // The tabs follow state.types in order, and selecting a tab sends its position. None
            // of them can be tapped while typesEnabled is false.
            TabRow(selectedTabIndex = state.selectedType) {
                state.types.forEachIndexed { index, title ->
                    Tab(state.selectedType == index, { vm.onTypeItemSelected(index) }, enabled = state.typesEnabled, text = { Text(title) })
                }
            }
            Box(Modifier.weight(1f)) {
                // The empty message sits in the same Box under the list, so both can be drawn at
                // once.
                state.emptyData?.let { BasicText(it.text, Modifier.padding(20.dp), style = TextStyles.message) }
                LazyColumn(Modifier.fillMaxSize()) {
                    // Keys come from item.id(), so these ids must be unique within the list, or
                    // LazyColumn throws.
                    itemsIndexed(state.loading.items, key = { _, item -> item.id() }) { _, item ->
                        when (item) {
                            is Content.Vehicle -> {
                                // The index counts only Vehicle entries, so banners do not shift
                                // it. For [Vehicle A, Banners, Vehicle B], B gets 1, not 2.
                                val index = state.loading.items.filterIsInstance<Content.Vehicle>().indexOf(item)
                                // The cards take taps only while no page is loading.
                                FavoriteCard(item.model, Modifier.padding(20.dp, 10.dp).fillMaxWidth(), !state.loading.loading,
                                    { vm.onItemClick(index) }, { vm.onItemFavoriteClick(index) })
                            }
                            is Content.Banners -> Row(Modifier.horizontalScroll(rememberScrollState())) {
                                // Banner indexes count only the CatalogBannerModel entries of this
                                // row and start at 0.
                                item.items.filterIsInstance<catalog.CatalogBannerModel>().forEachIndexed { index, banner ->
                                    CatalogItemHeader.renderItemHeader(banner, Modifier.padding(20.dp, 10.dp).width(320.dp).aspectRatio(1.78f).clickable { vm.onBannerItemClick(index) })
                                }
                            }
                        }
                    }
                    // The load-more entry is shown only while canLoadMore is true.
                    if (state.loading.canLoadMore) item("more") { Text("Загрузить ещё", Modifier.padding(20.dp).clickable { vm.onLoadMoreRequest() }) }
                }
                // The spinner is drawn over the top of the list rather than in place of it.
                if (state.loading.loading) CircularProgressIndicator(Modifier.align(Alignment.TopCenter).padding(20.dp), color = AppColors.accent)
            }
        }
    }
    when (val dialog = state.dialog) {
        // For a RepeatableError, retry closes the dialog first and then reloads from scratch. A
        // MessageError can only be dismissed.
        null -> Unit
        is Dialog.MessageError -> CatalogMessageDialog(dialog.message, vm::dismissDialog)
        is Dialog.RepeatableError -> CatalogErrorDialog({ vm.dismissDialog(); vm.load(LoadMode.FROM_SCRATCH) }, vm::dismissDialog)
    }
}
