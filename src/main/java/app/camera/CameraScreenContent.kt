/*
 * Lays out the photo picker sheet: a drag handle on top, then a three-column grid whose cells are
 * drawn by PhotoListItem. A progress spinner appears over the grid while state.loading is true.
 * Every camera, permission and picker handle is passed unchanged to each cell, so the grid keeps
 * no state of its own beyond lazyListState. bottomInset is reused as each cell's height in dp.
 */
package app.camera

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.style.AppColors

/**
 * Private, so only code in this file can call it; the caller owns every launcher and shared
 * MutableState passed in.
 */
@Composable
private fun CameraScreenContent(
    lazyListState: LazyGridState,
    state: ImagePickerUiState,
    bottomInset: Float,
    context: Context,
    onPathSelected: (String) -> Unit,
    uriPicker: ManagedActivityResultLauncher<Uri, Boolean>,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    previewView: PreviewView,
    onCaptureResult: (String) -> Unit,
    flashState: MutableState<Boolean>,
    photoUri: MutableState<Uri?>,
) {
    // The handle row takes a fixed 20 dp, and the grid box gets all remaining height through
    // weight(1f).
    Column(
        modifier = Modifier
            .background(Color.Unspecified)
            .fillMaxSize()
    ) {
        // Drag handle at the top of the sheet
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Unspecified, RoundedCornerShape(topStart = 5.dp, topEnd = 5.dp))
                .height(20.dp),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // A 162 by 5 dp bar that sits at the bottom of the 20 dp handle box because of
            // BottomCenter alignment.
            Spacer(
                modifier = Modifier
                    .size(162.dp, 5.dp)
                    .background(AppColors.handle, RoundedCornerShape(2.5.dp))
            )
        }

        // This box lets the spinner be drawn over the grid instead of pushing it down.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // The clickable with no indication and an empty onClick takes taps that land outside
            // the cells, such as on the padding, without showing a ripple.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = true,
                        onClick = {}
                    ),
                state = lazyListState,
                contentPadding = PaddingValues(15.dp, 10.dp, 15.dp, 10.dp),
            ) {
                // One cell per entry in state.items, including index 0. PhotoListItem draws the
                // camera tile there, so items[0] itself is never shown as an image.
                items(state.items.size) { index ->
                    PhotoListItem(
                        imageSize = bottomInset,
                        context = context,
                        onSelect = onPathSelected,
                        uriPicker = uriPicker,
                        permissionLauncher = permissionLauncher,
                        state = state,
                        onItemClick = onCaptureResult,
                        flashState = flashState,
                        photoUri = photoUri,
                        previewView = previewView,
                        index = index
                    )
                }
            }

            if (state.loading) {
                // Drawn on top of the grid 150 dp from its top, so the grid stays visible while
                // loading.
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 150.dp),
                    color = AppColors.primary,
                )
            }
        }
    }
}
