/*
 * A bottom-sheet image picker that shows a horizontal row. The first cell is a live front-camera
 * preview and the other cells are thumbnails from the picker state. ImagePickerComponent collects
 * the view model's state and passes it to ImagePickerContent, along with the view model's path and
 * paging callbacks. ImagePickerContent handles the camera, the permission flow and scrolling.
 * Tapping the preview checks the camera permission; launchCamera then creates a file, reports its
 * path and starts the system camera, and the capture result reads that path back from state.
 * Tapping a thumbnail submits its path, and scrolling near the end requests the next page.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@file:JvmName("ImagePickerKt")

package app.camera

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.ViewGroup
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import app.common.createImageTempFile
import app.common.getFileUri
import app.dialog.ConfirmDialog
import app.logging.Logger2
import app.ui3.AppBottomSheet
import kotlinx.coroutines.flow.collectLatest

@Composable
fun ImagePickerComponent(
    viewModel: ImagePickerViewModel = viewModel(),
    onDismissRequest: () -> Unit,
    onSubmitImage: (String) -> Unit,
    onSubmitImageError: () -> Unit,
) {
    // Each new state value from the view model recomposes the content below with it.
    val state by viewModel.uiState.collectAsState()
    ImagePickerContent(
        state = state,
        onDismissRequest = onDismissRequest,
        onSubmitImage = onSubmitImage,
        onSubmitImageError = onSubmitImageError,
        onChangedFilePath = viewModel::updateFilePath,
        onLoadMore = viewModel::loadMore,
    )
}

@Composable
fun ImagePickerContent(
    state: ImagePickerUiState,
    onDismissRequest: () -> Unit,
    onSubmitImage: (String) -> Unit,
    onSubmitImageError: () -> Unit,
    onChangedFilePath: (String) -> Unit,
    onLoadMore: () -> Unit,
) {
    val context: Context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Holds the content URI the camera writes into; launchCamera sets it just before starting the
    // capture.
    val photoUri = remember { mutableStateOf(Uri.EMPTY) }
    // This is created once for the life of this composition, so the camera is bound only once.
    // Later recompositions reuse this view and its binding to the lifecycle owner captured at that
    // point.
    val previewView: PreviewView = remember {
        val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
        PreviewView(context).apply {
            scaleType = PreviewView.ScaleType.FILL_CENTER
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        }.also { view ->
            // Bind the camera preview to the lifecycle once the provider is ready
            val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
            // The listener runs on the main executor after the future has completed, so the get()
            // call inside returns without waiting.
            cameraProviderFuture.addListener({
                val cameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(view.surfaceProvider)
                // Clears use cases bound earlier so the front-camera preview is the only one
                // attached to this lifecycle; a device without that camera only logs the failure.
                try {
                    cameraProvider.unbindAll()
                    cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview)
                } catch (e: Exception) {
                    Logger2.logger.e(e)
                }
            }, ContextCompat.getMainExecutor(context))
        }
    }
    // The callback reads state.filePath rather than the URI, because launchCamera reports the path
    // through onChangedFilePath before launching. A failed or cancelled capture and a missing path
    // both go to onSubmitImageError.
    val takePictureLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        val filePath = state.filePath
        if (success && filePath != null) {
            onSubmitImage(filePath)
        } else {
            onSubmitImageError()
        }
    }
    // This flag is set only by the rationale branch of the preview tap, and it controls the
    // settings dialog at the end.
    var showDialog by remember { mutableStateOf(false) }
    // Only a grant goes on to the camera; a denial ends here without calling onSubmitImageError.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            launchCamera(context, onChangedFilePath, photoUri, takePictureLauncher)
        }
    }
    // rememberUpdatedState lets the long-running scroll collector below read current values
    // without being restarted when state changes.
    val itemCountState = rememberUpdatedState(state.items.size)
    // Paging is allowed only while another page may exist and the state does not report a load in
    // progress.
    val canLoadMoreState = rememberUpdatedState(state.canLoadMore && !state.loading)
    val listState = rememberLazyListState()
    val width = LocalConfiguration.current.screenWidthDp.dp
    // Fits three square cells across the screen after 60dp of margins. For example, a 360dp-wide
    // screen gives (360 - 60) / 3 = 100dp per cell.
    val itemSize = (width - 60.dp) / 3
    AppBottomSheet(onDismissRequest, null) {
        LazyRow(state = listState) {
            itemsIndexed(state.items) { index, item ->
                if (index == 0) {
                    CameraPreview(
                        modifier = Modifier
                            .size(itemSize)
                            .clickable {
                                // If the context is not an Activity, the rationale check is
                                // skipped and the permission is requested directly.
                                val activity = context as? Activity
                                // The order matters: an existing grant launches at once, a needed
                                // rationale opens the dialog, and anything else shows the system
                                // permission prompt.
                                when {
                                    ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                                        PackageManager.PERMISSION_GRANTED -> {
                                        launchCamera(context, onChangedFilePath, photoUri, takePictureLauncher)
                                    }
                                    activity != null && ActivityCompat.shouldShowRequestPermissionRationale(
                                        activity,
                                        Manifest.permission.CAMERA
                                    ) -> {
                                        showDialog = true
                                    }
                                    else -> {
                                        permissionLauncher.launch(Manifest.permission.CAMERA)
                                    }
                                }
                            },
                        view = previewView
                    )
                } else {
                    // Existing images are submitted by path straight away, without going through
                    // the camera.
                    AsyncImage(
                        model = item.path,
                        contentDescription = null,
                        modifier = Modifier
                            .size(itemSize)
                            .clickable { onSubmitImage(item.path) }
                    )
                }
            }
        }
    }
    // Request the next page when the list is scrolled close to its end
    LaunchedEffect(listState) {
        // Emits the index of the last visible item, or 0 before anything is laid out; snapshotFlow
        // emits again only when that index changes.
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
        }.collectLatest { index ->
            if (index > -1 && index > itemCountState.value - 5 && canLoadMoreState.value) {
                // Fires once the last visible index is among the final four positions. With 31
                // items, index 27 passes because 27 > 31 - 5 = 26, while index 26 does not.
                onLoadMore()
            }
        }
    }
    // Dismissing or pressing either button clears the flag. The positive button opens this app's
    // system details page, where the camera permission can be granted by hand.
    if (showDialog) {
        ConfirmDialog(
            title = "Внимание",
            text = "Доступ к камере нужен для загрузки аватарки",
            onDismissRequest = { showDialog = false },
            onPositiveButtonClick = {
                showDialog = false
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                )
            },
            onNegativeButtonClick = { showDialog = false },
            positiveText = "Настройки",
            negativeText = "Отмена"
        )
    }
}

/**
 * Prepares a temporary file and starts a capture into it. The path is reported before launching so
 * the capture result can find it in state. If the file cannot be created, nothing happens. If only
 * the URI fails, the path has already been reported but no capture starts, and neither case calls
 * an error callback.
 */
fun launchCamera(
    context: Context,
    onPathSelected: (String) -> Unit,
    photoUri: MutableState<Uri>,
    launcher: ManagedActivityResultLauncher<Uri, Boolean>
) {
    val file = context.createImageTempFile()
    if (file != null) {
        onPathSelected(file.absolutePath)
        val uri = context.getFileUri(file)
        if (uri != null) {
            photoUri.value = uri
            launcher.launch(photoUri.value)
        }
    }
}

/**
 * Embeds the PreviewView that was already created instead of building one in the factory, so the
 * earlier camera binding keeps feeding that same view. A null view renders nothing.
 */
@Composable
internal fun CameraPreview(
    modifier: Modifier,
    view: PreviewView?
) {
    view.let { preview ->
        if (preview != null) {
            AndroidView(
                modifier = modifier,
                factory = { preview }
            )
        }
    }
}
