/*
 * Lays out the vehicle photo editor: a two-column lazy grid of photos above a full-width save
 * button. The grid takes nested scroll through an OffsetScrollConnection built from the given
 * dispatcher and list state. It supports drag reordering through the shared GridDragDropState,
 * which is switched off while loading. Each cell is drawn by PhotoListItems, which gets the click
 * and remove callbacks.
 */
package app.photos.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import app.common.GridDragDropState
import app.common.panelDecoration
import app.common.ui3DraggableContainer
import app.ui3.AppButton
import androidx.compose.foundation.lazy.grid.items
import app.ui3.DragScrollConnection

@Composable
fun VehicleImagesContent(
    contentPadding: PaddingValues,
    scope: GridDragDropState,
    state: VehicleImagesState,
    listState: LazyGridState,
    onItemClick: (Int) -> Unit,
    onItemRemove: (Int) -> Unit,
    onAddClick: () -> Unit,
    nestedScrollDispatcher: DragScrollConnection
) {
    Column {
        // Passed to nestedScroll below, so the grid's scroll deltas go through this connection
        // along with the outer dispatcher and the list state.
        val connection = OffsetScrollConnection(nestedScrollDispatcher, listState)
        // weight(1f) gives the grid all the height the button leaves. The top padding adds the
        // caller's top inset to the 15dp margin, so an inset of 10dp gives 25dp.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .nestedScroll(connection)
                .ui3DraggableContainer(
                    container = scope,
                    enabled = state.loading.not(),
                ),
            state = listState,
            contentPadding = PaddingValues(
                start = 15.dp,
                top = 15.dp + contentPadding.calculateTopPadding(),
                end = 15.dp,
                bottom = 15.dp
            ),
        ) {
            // The images MutableState is read inside the grid content, so assigning a new list to
            // it rebuilds the items.
            val photos = state.images.value
            // Keys come from Image.key, so each cell keeps its identity as photos are dragged
            // around; keys must be unique, and a duplicate key makes the lazy grid throw.
            items(photos.size, key = { photos[it].key }) { index ->
                PhotoListItems(photos, scope, state, onItemClick, onItemRemove).invoke(this, index)
            }
        }
        // The button is active only once an image is uploaded and something has changed
        AppButton(
            modifier = Modifier
                .panelDecoration()
                .background(Color.White)
                .padding(horizontal = 20.dp, vertical = 10.dp)
                .fillMaxWidth(),
            enabled = !state.loading && state.isImageUploaded && state.hasChanges,
            onClick = onAddClick,
            content = SaveButtonComposables.saveButtonLambda,
        )
    }
}
