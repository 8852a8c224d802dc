/*
 * Shows a full-height modal bottom sheet where the user picks a region from a two-column grid of
 * image tiles, all driven by the view model's state flow. RegionListBottomSheet collects that
 * state and passes it to the dialog host, to the sheet content and to one of two alert dialogs
 * chosen by state.alert. RegionListContent stacks a column (title, subtitle, grid, save button)
 * under a loading overlay in one Box. LabeledIcon draws each tile and marks the selected one by
 * comparing its index with state.selectedIndex.
 */
@file:JvmName("RegionListBottomSheetKt")
package app.bottomsheet

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navhost.AuthStateObserver
import app.ui3.AppBottomSheet
import app.ui3.AppShapes
import app.ui3.LoadingOverlay
import components.MultipleFireAnimation
import app.ui3.PrimaryButton
import dialogs.MessageDialog
import dialogs.RetryDialog
import overlays.RegionDialogHost
import app.style.AppColors
import app.style.TextStyles as AppTypography
import util.clickableRipple
import util.edgePadding
import androidx.compose.ui.graphics.Color

/**
 * The default owner is remembered, so recompositions reuse the same store and, with the fixed key,
 * the same view model instance.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegionListBottomSheet(
    onDismissRequest: () -> Unit,
    owner: ViewModelStoreOwnerImpl = remember { ViewModelStoreOwnerImpl() },
    viewModel: RegionListBottomSheetViewModel = viewModel(viewModelStoreOwner = owner, key = "javaClass")
) {
    AuthStateObserver(viewModel)
    // Each new RegionListState from the flow triggers recomposition, and everything below reads
    // from this snapshot.
    val state by viewModel.uiState.collectAsState()
    // skipPartiallyExpanded = true makes the sheet open straight to full height with no half-open
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The callback is remembered so the host receives the same lambda on each recomposition. It
    // ignores its argument and always dismisses the whole sheet.
    RegionDialogHost(
        viewModel,
        state.dialog,
        remember { { _ -> onDismissRequest() } }
    )
    AppBottomSheet(onDismissRequest, sheetState) {
        RegionListContent(state, onItemClick = {}, onSaveClick = {})
    }
    // Alerts are drawn outside the sheet, and a null alert draws nothing. For LoadFailed, retry
    // calls load, which clears the alert before reloading, and dismissing closes the sheet.
    when (val alert = state.alert) {
        null -> Unit
        is RegionListState.Alert.Message -> MessageDialog(
            text = alert.message,
            onDismiss = viewModel::dismissDialog
        )
        is RegionListState.Alert.LoadFailed -> RetryDialog(
            alert.message,
            onDismissRequest,
            viewModel::load
        )
    }
}

private val saveButtonContent: @Composable () -> Unit = {}

@Composable
fun RegionListContent(
    state: RegionListState,
    onItemClick: (Int) -> Unit,
    onSaveClick: () -> Unit
) {
    // The overlay is the Box's second child, so it draws over the column and covers the whole
    // content while loading.
    Box(Modifier) {
        // animateContentSize smooths height changes, for example when the grid grows from empty
        // once regions arrive.
        Column(Modifier.animateContentSize()) {
            BasicText(
                "Выберите город", Modifier.padding(horizontal = 20.dp), AppTypography.title
            )
            BasicText(
                "Для отображения актуальной информации", Modifier.edgePadding(10.dp),
                AppTypography.subtitle
            )
            // The grid has two fixed columns. The 50dp minimum height keeps it from collapsing to
            // nothing while the region list is empty.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.heightIn(min = 50.dp),
                contentPadding = PaddingValues(horizontal = 10.dp)
            ) {
                // The index is passed down so a tile can report clicks by position and compare
                // itself with selectedIndex.
                itemsIndexed(state.regions) { index, item ->
                    LabeledIcon(
                        state = state, item = item, index = index,
                        onItemClick = onItemClick
                    )
                }
            }
            // Save is enabled only when nothing is loading and state.isSaveEnabled is true.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth().edgePadding(20.dp), enabled = !state.isLoading
                        && state.isSaveEnabled, onClick = onSaveClick,
                content = saveButtonContent
            )
        }
        LoadingOverlay(state.isLoading)
    }
}

@Composable
private fun LabeledIcon(
    state: RegionListState,
    item: RegionListState.RegionItem,
    index: Int,
    onItemClick: (Int) -> Unit
) {
    // aspectRatio(1f) makes each tile square at its column width. Clicks are disabled while
    // loading, so the selection cannot change mid-request.
    Box(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .clip(AppShapes.tile)
            .aspectRatio(1f)
            .clickableRipple(
                enabled = !state.isLoading,
                color = Color.White,
                onClick = { onItemClick(index) },
            ),
    ) {
        MultipleFireAnimation(
            resId = item.imageRes,
            // Overlay drawn on top of the region image
            modifier = Modifier.fillMaxSize().drawWithContent {
                // The content is drawn first and the rectangle after it, so the overlay colour
                // tints the image instead of hiding under it.
                drawContent()
                drawRect(AppColors.imageOverlay)
            },
            contentScale = ContentScale.Crop
        )
        // The name is pinned to the bottom-left corner and ellipsized when it does not fit the
        // tile.
        BasicText(
            text = item.name,
            modifier = Modifier.align(Alignment.BottomStart).padding(20.dp),
            style = AppTypography.label.copy(color = Color.White),
            overflow = TextOverflow.Ellipsis
        )
        // The corner badge uses the first resource only for the tile whose index equals
        // selectedIndex. When selectedIndex is -1, every tile shows the second one.
        MultipleFireAnimation(
            resId = if (index == state.selectedIndex) 2131231150 else 2131231152,
            modifier = Modifier.align(Alignment.TopEnd).padding(10.dp)
        )
    }
}
