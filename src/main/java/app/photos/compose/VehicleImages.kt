/*
 * Shows the vehicle photo editing screen. VehicleImagesScreen collects state from
 * VehicleImagesViewModel, turns its one-shot events into navigation, a permission request or
 * dialogs, and passes the state and view-model callbacks to VehicleImageComponent.
 * VehicleImageComponent lays out a scrollable box with a photo section as overlay and a draggable
 * grid as content; one grid state and one box state are shared by drag handling, header animation
 * and scroll-to-index. Adding a photo runs from a PickImage event through a permission check and
 * optional system request, then the image source dialog, and ends in viewModel.addImage.
 */
package app.photos.compose

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.ConfirmDialog
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import app.common.IntentUtils
import app.common.rememberGridDragDropState
import app.effects.LaunchedActionEffect
import app.camera.ImagePickerComponent
import kotlinx.coroutines.delay
import app.navhost.AuthStateObserver
import app.ui3.Indicator
import app.ui3.ScrollableBox
import app.ui3.TopBarScaffold
import app.ui3.rememberCanScroll as rememberScrollableBoxState

@Composable
internal fun VehicleImageComponent(
    state: VehicleImagesState,

    onAddImageClick: () -> Unit,
    onReload: (Int) -> Unit,
    onDeleteClick: (Int) -> Unit,

    onBackClick: () -> Unit,
    onNextClick: () -> Unit,

    move: (Int, Int) -> Unit,
    onScrollingToIndex: () -> Unit
) {
    // Context taken from composition; it is used here only to trigger the short vibration.
    val storage = LocalContext.current
    // The one grid state shared by the drag-drop helper, the grid content and the scroll effect
    // below, so the indexes passed to move match the items on screen.
    val animation = rememberLazyGridState()
    val interactionSource = rememberScrollableBoxState(
        canScroll = { true }
    )

    // Wraps the grid state so a drag reports (from, to) index pairs straight to move.
    val coordinates = rememberGridDragDropState(
        gridState = animation,
        onMove = move
    )

    // Vibrates when dragging starts and collapses or expands the header by the first visible item
    LaunchedEffect(coordinates.isDragging) {
        if (coordinates.isDragging) {
            IntentUtils
                .vibrateShort(storage)
        }

        // Keyed on isDragging, this block runs when a drag starts and again when it ends;
        // vibration fires only at the start, but the offset animation runs both times.
        val vibration = animation.layoutInfo.visibleItemsInfo
            .firstOrNull()

        // An empty grid has no visible item, so the box offset is left unchanged.
        if (vibration == null) {
            return@LaunchedEffect
        }

        // Example: first visible item at index 0 with height 300 px gives animateTo(300f); any
        // other first index with an offset of 120 gives animateTo(-120f).
        val amount = if (vibration.index == 0) {
            vibration.size.height.toFloat()
        } else {
            -interactionSource.state.offset
        }

        interactionSource.state
            .animateTo(amount)
    }

    TopBarScaffold(
        title = "Редактирование фотографий",
        onBackClick = onBackClick
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
        ) {
            // With showContent false the box holds only the indicator.
            if (state.showContent) {
                ScrollableBox(
                    state = interactionSource.state,
                    canScroll = true,
                    overlay = {
                        PhotoSection(interactionSource, state, onAddImageClick).invoke()
                    },
                    content = {
                        VehicleImagesContent(
                            contentPadding = PaddingValues(0.dp),
                            scope = coordinates,
                            state = state,
                            listState = animation,
                            onItemClick = onReload,
                            onItemRemove = onDeleteClick,
                            onAddClick = onNextClick,
                            nestedScrollDispatcher = interactionSource
                        )
                    }
                )
            }

            // Drawn after the content, so it sits above it. It shows only while loading with
            // reloadingIndex at -1; any other reloadingIndex hides it even during loading.
            Indicator(
                enabled = state.isLoading && state.reloadingIndex == -1
            )
        }
    }

    // The effect below is keyed on this value, so it restarts each time scrollIndex changes.
    val targetIndex = rememberUpdatedState(state.scrollIndex)

    // A negative index means there is nothing to scroll to
    LaunchedEffect(targetIndex.value) {
        if (targetIndex.value <= -1) {
            return@LaunchedEffect
        }

        // A new scrollIndex arriving within these 100 ms cancels this run and starts a fresh one.
        delay(100L)

        // Completion is still reported with no images, so the view-model gets its callback either
        // way.
        if (state.images.value.isEmpty()) {
            onScrollingToIndex()
            return@LaunchedEffect
        }

        // The grid is scrolled to its top and the box offset reset to 0 in turn;
        // onScrollingToIndex runs only after both animations finish and is skipped if the effect
        // is cancelled.
        animation
            .animateScrollToItem(0)

        interactionSource.state
            .animateTo(0f)

        onScrollingToIndex()
    }
}

@Composable
fun VehicleImagesScreen(
    navigateBack: () -> Unit,
    navigateNext: () -> Unit,

    viewModel: VehicleImagesViewModel = viewModel()
) {
    // Hands the view-model to the auth observer before any UI is built.
    AuthStateObserver(viewModel)

    // Reading value here recomposes the screen on each new state emission.
    val state = viewModel.images.collectAsState().value

    // Held with remember, so the flag survives recomposition but not recreation of the activity.
    val showImageSourceDialog = remember { mutableStateOf(false) }

    // Launcher for the system permission request; a grant opens the image source dialog, while a
    // denial does nothing here.
    val filePicker = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            showImageSourceDialog.value = true
        }
    }

    val showSettingsDialog = remember { mutableStateOf(false) }
    val context = LocalContext.current

    // System back goes to the same view-model handler as the top bar, but only while state allows
    // it.
    BackHandler(
        enabled = state.isBackHandlerEnabled,
        onBack = viewModel::onBackClick
    )

    LaunchedActionEffect(viewModel, state.event) { event ->
        when (event) {
            VehicleImagesState.Event.NavigateBack -> navigateBack()
            VehicleImagesState.Event.NavigateNext -> navigateNext()
            is VehicleImagesState.Event.PickImage -> {
                // An already granted permission skips the system request and opens the source
                // dialog at once.
                if (ContextCompat.checkSelfPermission(context, event.permission) == PackageManager.PERMISSION_GRANTED) {
                    showImageSourceDialog.value = true
                } else {
                    filePicker.launch(event.permission)
                }
            }
            // The view-model reports denial as its own event, which opens the settings dialog.
            VehicleImagesState.Event.PermissionDenied -> showSettingsDialog.value = true
        }
    }

    VehicleImageComponent(
        state = state,
        onAddImageClick = viewModel::onAddImageClick,
        onBackClick = viewModel::onBackClick,
        onNextClick = viewModel::onNextClick,
        onReload = viewModel::onReload,
        onDeleteClick = viewModel::onDeleteClick,
        move = viewModel::move,
        onScrollingToIndex = viewModel::onScrollingToIndex
    )

    // The positive button opens this app's details page in system settings, built from its package
    // name.
    if (showSettingsDialog.value) {
        ConfirmDialog(
            title = "Внимание",
            text = "Доступ к галерее нужен для загрузки фотографии транспортного средства",
            onDismissRequest = {
                showSettingsDialog.value = false
            },
            onPositiveButtonClick = {
                showSettingsDialog.value = false
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                )
            },
            onNegativeButtonClick = {
                showSettingsDialog.value = false
            },
            positiveText = "Настройки",
            negativeText = "Отмена"
        )
    }

    if (showImageSourceDialog.value) {
        // Each callback closes the picker before it acts.
        ImagePickerComponent(
            onDismissRequest = {
                showImageSourceDialog.value = false
            },
            onSubmitImage = { image ->
                showImageSourceDialog.value = false
                viewModel.addImage(image)
            },
            onSubmitImageError = {
                showImageSourceDialog.value = false
            }
        )
    }

    // Unlike the two local flags, these dialogs are driven by state.dialog and closed through the
    // view-model.
    when (val dialog = state.dialog) {
        is VehicleImagesState.Dialog.Error -> ConfirmDialog(
            title = "Ошибка",
            text = dialog.message,
            onDismissRequest = viewModel::dismissDialog,
            onPositiveButtonClick = viewModel::load,
            onNegativeButtonClick = viewModel::dismissDialog,
            positiveText = "Повторить",
            negativeText = "Закрыть"
        )
        // No dialog in state means nothing extra is drawn.
        null -> {}
        is VehicleImagesState.Dialog.ImageNotSelected -> ConfirmDialog(
            title = "Внимание",
            text = "Не выбрано изображение",
            onDismissRequest = viewModel::dismissDialog,
            onPositiveButtonClick = viewModel::dismissDialog,
            positiveText = "Ок"
        )
        // Only the positive button cancels editing; the other just closes the dialog.
        VehicleImagesState.Dialog.CancelConfirmation -> ConfirmDialog(
            title = "Внимание",
            text = "Отменить изменения?",
            onDismissRequest = viewModel::dismissDialog,
            onPositiveButtonClick = viewModel::cancel,
            onNegativeButtonClick = viewModel::dismissDialog
        )
    }
}
